package w1

/** Compose's TextStyle under the name the theme file uses. */
typealias q_2 = androidx.compose.ui.text.TextStyle
