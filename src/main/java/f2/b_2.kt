package f2

import androidx.compose.ui.text.style.TextAlign

/** Compose's TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), as the theme file makes it. */
fun b_2(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }
