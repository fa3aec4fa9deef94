package com.raltefen.kaizenlanguages.ui.landing

/** The kind of message that a screen shows. */
enum class SnackType { INFO, ERROR }
