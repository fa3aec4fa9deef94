/*
 * Supplies the flag background pages of a view pager. updateBackgrounds chooses the image list
 * from a language code and rebinds every page. Each page is a single image view that shows its
 * drawable and carries a TouchListener built from its holder.
 */
package ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import binding.ViewPagerItemBinding
import com.raltefen.kaizenlanguages.R
import java.util.Objects

class ViewPagerAdapter(
    val touchListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var flags: MutableList<Int> = mutableListOf()

    override fun getItemCount(): Int {
        return flags.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val vh = holder as ViewPagerViewHolder
        val flag = flags[position]
        vh.binding.flag.setImageResource(flag)
        vh.binding.flag.setOnTouchListener(
            TouchListener(holder)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.select_language_viewpager_item, parent, false)
        // Checks that inflation returned a view before the cast; the layout's root must be an
        // AppCompatImageView or the cast throws.
        Objects.requireNonNull(view, "rootView")

        return ViewPagerViewHolder(
            ViewPagerItemBinding(view as AppCompatImageView, 21),
            touchListener
        )
    }

    /**
     * Both Spanish codes get the two English backgrounds; any other code, including null, gets
     * three other drawables.
     */
    fun updateBackgrounds(language: String?) {
        flags.clear()
        flags.addAll(
            when (language) {
                "es-MX", "es-ES" -> listOf(R.drawable.english_british_background, R.drawable.english_american_background)
                else -> listOf(2131166715, 2131167146, 2131166984)
            }
        )
        // The whole list was replaced, so every page is rebound rather than only changed
        // positions.
        notifyDataSetChanged()
    }
}
