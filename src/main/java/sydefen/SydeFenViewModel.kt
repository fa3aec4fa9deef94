/*
 * Builds five preview items from remote config. Each item's image comes from RemoteConfigManager.
 * Its title and text are remote config values whose keys are formatted from string resources.
 */
package sydefen

import androidx.lifecycle.ViewModel
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.SydeFenItem
import com.raltefen.kaizenlanguages.R
import language.Language
import language.LanguageVariant
import remoteconfig.RemoteConfigManager

class SydeFenViewModel(
    private val remoteConfigManager: RemoteConfigManager,
    private val sharedPrefs: AppPreferences
) : ViewModel() {

    fun buildPreviewItems(
        variant: LanguageVariant?,
        targetLanguage: Language
    ): MutableList<SydeFenItem> = mutableListOf<SydeFenItem>().also {
        // Computed once per call: a support language of "es-MX" selects "mx" for the keys, and any
        // other falls back to "es".
        val abTestLang =
            if (LessonTextHelper.helpers.getSupportLanguage(sharedPrefs) == "es-MX") "mx" else null
        // Example: for i = 3 with "es-MX" support, both keys are formatted with the variant value,
        // "3" and "mx"; each call returns a new list.
        for (i in 1..5) it.add(
            SydeFenItem(
                remoteConfigManager.getSubscribePreviewImage(i, variant, targetLanguage),
                remoteConfigManager.remoteConfig.getString(
                    String.format(
                        remoteConfigManager.context.getString(R.string.english_subscribe_preview_title),
                        variant?.value,
                        i.toString(),
                        abTestLang ?: "es"
                    )
                ),
                remoteConfigManager.remoteConfig.getString(
                    String.format(
                        remoteConfigManager.context.getString(R.string.english_subscribe_preview_text),
                        variant?.value,
                        i.toString(),
                        abTestLang ?: "es"
                    )
                )
            )
        )
    }
}
