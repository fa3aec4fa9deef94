/*
 * Shows a list of languages, each row with a flag image, a name and a variant label taken from
 * items. onCreateViewHolder inflates the row layout and builds LanguageItemBinding by hand,
 * throwing with the resource name of the first view it cannot find. onBindViewHolder fills the
 * three views and attaches a PositionClickListener built from the holder and its position.
 */
package ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import ads.LanguageItemBinding
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.R
import language.LanguageUIData
import util.ViewFinder

class LanguageAdapter(
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * No method here tells RecyclerView when this list changes.
     */
    var items: MutableList<LanguageUIData> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val vh = holder as LanguageViewHolder
        val item = items[position]

        // A new listener is set on every bind so the captured position follows the item now shown
        // in this holder.
        vh.binding.root.setOnClickListener(PositionClickListener(holder, position))

        vh.binding.flag.setImageResource(item.defaultFlag)
        // A null string resource id leaves the label text null, so it shows as empty.
        vh.binding.language.text = item.languageRes?.let { vh.binding.root.context.getString(it) }
        vh.binding.languageVariant.text = item.from?.let { vh.binding.root.context.getString(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val root = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.select_language_item, parent, false)

        // Look up the row's views, remembering which one is missing
        var missingId = R.id.flag
        // missingId is advanced just before each lookup, so when one fails it names the view that
        // was not found; e.g. a missing language view reports the resource name of R.id.language.
        val flag = ViewFinder.findChildViewById(root, R.id.flag) as AppCompatImageView?
        if (flag != null) {
            missingId = R.id.language
            val language = ViewFinder.findChildViewById(root, R.id.language) as AppCompatTextView?
            if (language != null) {
                missingId = R.id.language_variant
                val languageVariant = ViewFinder.findChildViewById(root, R.id.language_variant) as AppCompatTextView?
                if (languageVariant != null) {
                    val binding = LanguageItemBinding(root as ConstraintLayout, flag, language, languageVariant)
                    return LanguageViewHolder(binding, onItemClick)
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
