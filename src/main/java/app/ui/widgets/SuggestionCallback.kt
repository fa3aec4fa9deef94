package app.ui.widgets

import android.widget.ImageView
import media.AudioPlayer
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView

/**
 * Callback for audio playback. On completion, it sets the chat box's suggestion icon according to
 * the locale and then runs onSuccess. On error, it runs only onFailure.
 */
class SuggestionCallback(val view: ChatBoxView, val onSuccess: () -> Unit, val onFailure: () -> Unit) : AudioPlayer.Callback {
    override fun onComplete() {
        // es-MX and es-ES get the first resource ID and every other locale gets the second. The
        // icon is set before onSuccess runs.
        val iconRes =
            when (view.locale) {
                "es-MX", "es-ES" -> 2131166350
                else -> 2131166349
            }
        view.findViewById<ImageView>(R.id.chat_box_suggestion)?.setImageResource(iconRes)
        onSuccess()
    }
    override fun onError() = onFailure()
}
