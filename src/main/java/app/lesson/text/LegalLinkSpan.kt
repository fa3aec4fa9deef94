/*
 * Makes a text range a clickable link to one legal document, opened through an ACTION_VIEW intent
 * from the given Activity. The document type picks the web address. A null type draws the span
 * like a link but does nothing on click. When highlighted is set, the text takes the app's light
 * blue in place of the default link color.
 */
package app.lesson.text

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.raltefen.kaizenlanguages.R
import ho.a_2

class LegalLinkSpan(
    private val context: Activity,
    private val type: LegalDocument?,
    private val highlighted: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Redraws the widget so it reflects the click.
        widget.invalidate()
        when (type) {
            LegalDocument.Privacy -> {
                // startActivity throws when no installed app can view the address. The catch keeps
                // the click from crashing and hands a message to a_2.e.
                try {
                    val termsURI = "https://www.studyapp.example/privacy"
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(termsURI)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    a_2.e(" No activity to handle Privacy Intent")
                }
            }

            LegalDocument.Terms -> {
                try {
                    val termsURI = "https://www.studyapp.example/terms"
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(termsURI)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    a_2.e(" No activity to handle Terms Intent")
                }
            }

            null -> {}
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base span applies the link color and underline, and highlighted then overrides only
        // the color.
        super.updateDrawState(ds)
        if (highlighted) ds.color = ContextCompat.getColor(context, R.color.raltefen_light_blue)
    }
}
