package com.raltefen.kaizenlanguages.domain.models

/**
 * The learner's settings that the grammar card viewer applies to its cards: the script Japanese is
 * shown in (KanaInputMode's index, as ACTIVE_TARGET_CHAR_SET stores it).
 */
data class UserSettings(val japaneseSystem: Int)
