/*
 * Shows four support-language choices (Castilian and Mexican Spanish, British and American
 * English) in a RecyclerView. The list is built once in init, and the stored support language is
 * moved to the top. Each bind reads the stored tag again to decide whether the row gets its
 * selected flag and bold, larger text. Each row also gets a click listener built from its holder
 * and data, and the last row hides its divider. A preference change after creation restyles rows
 * when they are rebound but does not reorder them.
 */
package app.support

import util.ListUtils
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lessons.ClickHandler
import app.model.SupportLanguageUiData
import app.payment.SupportLanguageItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.R
import ui.hide
import java.util.LinkedList
import language.Language
import language.LocaleTag
import logging.AppLogger

internal class SupportLanguageAdapter(
    private val onItemClick: Function1<LocaleTag, Unit>,
    private val sharedPrefs: AppPreferences
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed in init; getItemCount and binding both index into it.
     */
    private val languages = LinkedList<SupportLanguageUiData>()


    init {
        val lang1 = SupportLanguageUiData(
            2131167169,
            2131167168,
            LocaleTag.esEs,
            R.string.support_language_spanish_castilian,
            Language.Spanish
        )

        val lang2 = SupportLanguageUiData(
            2131166988,
            2131166987,
            LocaleTag.esMx,
            R.string.support_language_spanish_mexican,
            Language.Spanish
        )

        val lang3 = SupportLanguageUiData(
            2131166302,
            R.drawable.british_flag_selected,
            LocaleTag.enGb,
            R.string.support_language_english_british,
            Language.English
        )

        val lang4 = SupportLanguageUiData(
            2131166278,
            R.drawable.american_flag_selected,
            LocaleTag.enUs,
            R.string.support_language_english_american,
            Language.English
        )


        // Default order: Castilian, Mexican, British, American.
        languages.addAll(
                ListUtils.listOf(
                    arrayOf(
                        lang1,
                        lang2,
                        lang3,
                        lang4
                    )
                )
            )

        // Example: a stored "en-US" removes American and re-adds it first, giving American,
        // Castilian, Mexican, British. Any tag outside these four cases leaves the default order.
        val currentLang = LessonTextHelper.getSupportLanguage(sharedPrefs)
        when(currentLang){
            "es-MX" -> {
                languages.remove(lang2)
                languages.addFirst(lang2)
            }
            "es-ES" -> {
                languages.remove(lang1)
                languages.addFirst(lang1)
            }
            "en-US" -> {
                languages.remove(lang4)
                languages.addFirst(lang4)
            }
            "en-GB" -> {
                languages.remove(lang3)
                languages.addFirst(lang3)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SupportLanguageViewHolder) {
            val size = languages.size
            val data = languages[position]
            // Read on every bind, so the highlight follows the current preference even though the
            // order was fixed in init.
            val userSupportLanguage = LessonTextHelper.getSupportLanguage(this.sharedPrefs)
            // Each tag is compared with its matching string. A match shows selectedFlag and the
            // selected text style; otherwise the row shows defaultFlag and the plain style.
            when (data.supportLanguage) {
                LocaleTag.esMx -> if (userSupportLanguage == "es-MX") {
                    binding.supportLanguageFlag.setImageResource(data.selectedFlag)
                    applyTextStyle(binding.supportLanguageLanguage, true)
                } else {
                    binding.supportLanguageFlag.setImageResource(data.defaultFlag)
                    applyTextStyle(binding.supportLanguageLanguage, false)
                }
                LocaleTag.esEs -> if (userSupportLanguage == "es-ES") {
                    binding.supportLanguageFlag.setImageResource(data.selectedFlag)
                    applyTextStyle(binding.supportLanguageLanguage, true)
                } else {
                    binding.supportLanguageFlag.setImageResource(data.defaultFlag)
                    applyTextStyle(binding.supportLanguageLanguage, false)
                }
                LocaleTag.enGb -> if (userSupportLanguage == "en-GB") {
                    binding.supportLanguageFlag.setImageResource(data.selectedFlag)
                    applyTextStyle(binding.supportLanguageLanguage, true)
                } else {
                    binding.supportLanguageFlag.setImageResource(data.defaultFlag)
                    applyTextStyle(binding.supportLanguageLanguage, false)
                }
                LocaleTag.enUs -> if (userSupportLanguage == "en-US") {
                    binding.supportLanguageFlag.setImageResource(data.selectedFlag)
                    applyTextStyle(binding.supportLanguageLanguage, true)
                } else {
                    binding.supportLanguageFlag.setImageResource(data.defaultFlag)
                    applyTextStyle(binding.supportLanguageLanguage, false)
                }
                else -> {
                    AppLogger.log("SupportLanguageViewHolder: Unknown support language")
                }
            }
            // Set again on every bind, so a reused holder's listener is built from the data now
            // bound to it.
            binding.supportLanguageContainer.setOnClickListener(ClickHandler(this, data, 2))
            // Only the final position hides its divider.
            if (position == size - 1) binding.supportLanguageDivider.hide()
            // from is a nullable string resource id; a null sets the label text to null.
            binding.supportLanguageLanguage.text = data.from?.let { binding.root.context.getString(it) }
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * viewType is ignored; every row inflates the same layout and receives the click callback and
     * preferences.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.support_language_item, parent, false)
        return SupportLanguageViewHolder(
            SupportLanguageItemBinding.bind(
                view
            ), onItemClick, sharedPrefs
        )
    }
}
