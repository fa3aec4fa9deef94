/*
 * Defines six Compose text styles that pair the Assistant bold or regular font with one of three
 * colour values, all using the same textAlign value b_2(5). Each style is built once, when the
 * companion object is first used, and the fonts are loaded through ViewFinder.font.
 */
package ui.theme

import a1.w_2
import c1.o_2
import com.raltefen.kaizenlanguages.R
import f2.b_2
import util.ViewFinder
import androidx.compose.ui.text.TextStyle
import y8.a_2

class TextStyles {
    companion object {
        val boldStyle = TextStyle(
            color = o_2.d,
            fontFamily = a_2.a(ViewFinder.font(R.font.assistant_bold)),
            textAlign = b_2(5)
        )

        /**
         * The same accent colour value is repeated in regularAccentStyle, so the two must change
         * together to stay matched.
         */
        val boldAccentStyle = TextStyle(
            color = w_2.e(4281545523L),
            fontFamily = a_2.a(ViewFinder.font(R.font.assistant_bold)),
            textAlign = b_2(5)
        )

        /**
         * labelStyle uses this same muted colour value with the regular font.
         */
        val boldMutedStyle = TextStyle(
            color = w_2.e(4286743170L),
            fontFamily = a_2.a(ViewFinder.font(R.font.assistant_bold)),
            textAlign = b_2(5)
        )

        val regularStyle = TextStyle(
            color = o_2.d,
            fontFamily = a_2.a(ViewFinder.font(R.font.assistant_regular)),
            textAlign = b_2(5)
        )

        val labelStyle = TextStyle(
            color = w_2.e(4286743170L),
            fontFamily = a_2.a(ViewFinder.font(R.font.assistant_regular)),
            textAlign = b_2(5)
        )

        val regularAccentStyle = TextStyle(
            color = w_2.e(4281545523L),
            fontFamily = a_2.a(ViewFinder.font(R.font.assistant_regular)),
            textAlign = b_2(5)
        )
    }
}
