package ui.colors

import androidx.compose.ui.graphics.Color

/** The background of an exercise card of the kana picker. */
val ExerciseCardColor = Color.White

/** The background of the kana picker's header card. */
val KanaCardColor = Color(0xFFE3F2FD)

/** The background of the header card's steps badge. */
val StepsBadgeColor = Color(0xFFFFF3E0)
