/*
 * Draws a determinate Material progress bar whose progress is a fraction, where 0f is empty and 1f
 * is full. The colors and modifier are passed through unchanged.
 */
package app.exercises.progress

import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A level's words or grammar bar: the done part in [color] over [backgroundColor]. */
@Composable
fun ExerciseProgressBar(progress: Float, color: Color, backgroundColor: Color, modifier: Modifier = Modifier) {
    LinearProgressIndicator(progress = progress, modifier = modifier, color = color, backgroundColor = backgroundColor)
}
