/*
 * A holder around one text view built in code: create makes a centered tile with 28sp text, equal
 * padding on every side and the light grey rounded background.
 */
package writingadapter

import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.R

/** One character tile of a word-select step. */
class CharacterViewHolder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView) {

    /**
     * Replaces the background that create set.
     */
    fun setBackgroundRes(resId: Int) {
        textView.setBackgroundResource(resId)
    }

    companion object {
        fun create(parent: ViewGroup): CharacterViewHolder {
            val view = AppCompatTextView(parent.context)
            view.textSize = 28f
            view.gravity = Gravity.CENTER
            // 12dp in pixels, truncated by toInt: density 2.625 gives 31.5, so 31.
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            view.setPadding(padding, padding, padding, padding)
            view.setBackgroundResource(R.drawable.rounded_corner_10_light_grey)
            return CharacterViewHolder(view)
        }
    }
}
