package app.kana

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltefen.kaizenlanguages.R
import ui.theme.TextStyles

class StepsTotalText(
    private val context: Context,
    private val stepCount: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the caller reports no change and the composer permits skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = String.format(context.getString(R.string.kana_writing_steps_total), stepCount),
                modifier = Modifier.padding(bottom = 4.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.boldStyle,
            )
        }
    }
}
