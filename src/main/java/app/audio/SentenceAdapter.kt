/*
 * onBindViewHolder shows each option's pronunciation for the configured character set, grey when
 * isOn and dark blue otherwise. A tap flips isOn on the option object itself, redraws that row and
 * only then calls tappedWordListener, so the listener sees the new state. items is a public var;
 * assigning or changing it does not notify the adapter on its own.
 */
package app.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.content.ExercisesOptions
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.R

/**
 * The sentence builder's word chips. A tap switches a word on or off and hands it to
 * [tappedWordListener], which adds it to or takes it out of the sentence; a word that is on is
 * shown dimmed.
 */
class SentenceAdapter(
    private val languageConfig: AppPreferences,
    private val tappedWordListener: (ExercisesOptions) -> Unit
) : RecyclerView.Adapter<SentenceAdapter.WordHolder>() {

    var items: MutableList<ExercisesOptions> = mutableListOf()

    class WordHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WordHolder(LayoutInflater.from(parent.context).inflate(R.layout.sentence_builder_item, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        val option = items[position]
        holder.text.text = LessonTextHelper.getPronunciationForCharSet(option, languageConfig)
        holder.text.setTextColor(ContextCompat.getColor(holder.text.context,
            if (option.isOn) R.color.exercises_grey_color else R.color.raltefen_dark_blue))
        holder.text.setOnClickListener {
            option.isOn = !option.isOn
            // position is the row at bind time; bindingAdapterPosition is where the holder sits at
            // the tap, which can differ after inserts or removals.
            notifyItemChanged(holder.bindingAdapterPosition)
            tappedWordListener(option)
        }
    }
}
