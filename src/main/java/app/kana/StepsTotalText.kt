/*
 * Shows one centered, bold, 16sp line with 4dp of bottom padding. The line is the
 * kana_writing_steps_total string resource formatted with the step count.
 */
package app.kana

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltefen.kaizenlanguages.R
import ui.theme.TextStyles

@Composable
fun StepsTotalText(
    context: Context,
    stepCount: Int,
) {
    Text(
        text = String.format(context.getString(R.string.kana_writing_steps_total), stepCount),
        modifier = Modifier.padding(bottom = 4.dp),
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        style = TextStyles.boldStyle,
    )
}
