/*
 * Shows a list of SydeFenItem rows, each inflated from one layout into a k0_2 binding that
 * PreviewViewHolder holds. onCreateViewHolder checks that every required child exists, and
 * onBindViewHolder copies an item's image and two strings into the row.
 */
package sydefen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.k0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.SydeFenItem
import com.raltefen.kaizenlanguages.R
import android.widget.ImageView

class PreviewAdapter : RecyclerView.Adapter<PreviewViewHolder>() {
    /**
     * Callers replace or change this list; the adapter never notifies RecyclerView itself, so any
     * display update depends on the caller.
     */
    var items: MutableList<SydeFenItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // position must lie within items, which holds because RecyclerView derives it from
        // getItemCount.
        val item = items[position]
        with(holder) {
            with(binding) {
                (E as ImageView).setImageResource(item.imageRes)
                (G as TextView).text = item.title
                (F as TextView).text = item.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.subscription_preview_item,
            parent,
            false
        )
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.item_upsell_avatar
        // Same missing-view check as the fragment: id keeps the last looked-up id for the error
        // message.
        val avatar = ViewBindings.findChildViewById<ImageView>(view, id)
        if (avatar != null) {
            id = R.id.item_upsell_subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
            if (subtitle != null) {
                id = R.id.item_upsell_title
                val title = ViewBindings.findChildViewById<TextView>(view, id)
                if (title != null) {
                    // Children are passed to k0_2 in the order root, avatar, subtitle, title.
                    return PreviewViewHolder(
                        k0_2(
                            view as ConstraintLayout,
                            avatar,
                            subtitle,
                            title,
                        )
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
