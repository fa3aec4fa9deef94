/*
 * RecyclerView adapter for license rows. onCreateViewHolder looks up the three text views and
 * fails with the missing view's name if one is absent, and onBindViewHolder fills the row's text
 * and click listener from items.
 */
package app.licenses

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.k0_2
import androidx.recyclerview.widget.RecyclerView
import app.model.ContentLicense
import com.raltefen.kaizenlanguages.R

class LicensesAdapter(
    private val onItemClick: (ContentLicense) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain property, so assigning a new list does not refresh the list on its own.
     */
    var items: List<ContentLicense> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns LicenseViewHolder.
        val _holder: LicenseViewHolder = holder as LicenseViewHolder
        val item = items[position]
        // The text is trimmed before display, and the click listener is set again on every bind so
        // a recycled row reports its current item.
        with(_holder.binding) {
            (F as TextView).text = item.title.trim()
            (E as TextView).text = item.description.trim()
            (G as TextView).text = item.licenseType.trim()
            (D as LinearLayout).setOnClickListener { _holder.callback(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.license_item, parent, false)
        // Id of the first child view that could not be found
        var missingId = R.id.license_body
        // Views are looked up in order and missingId moves forward after each one is found. If the
        // body is found but the title is not, the error names license_title.
        val body = e6.a_2.s(view, R.id.license_body) as TextView?
        if (body != null) {
            missingId = R.id.license_title
            val title = e6.a_2.s(view, R.id.license_title) as TextView?
            if (title != null) {
                missingId = R.id.license_type
                val type = e6.a_2.s(view, R.id.license_type) as TextView?
                if (type != null) {
                    // The root of license_item must be a LinearLayout, or this cast throws.
                    val binding = k0_2(view as LinearLayout, body, title, type)
                    return LicenseViewHolder(binding, onItemClick)
                }
            }
        }
        // Only reached when a lookup returned null, and the exception message carries the resource
        // name of the first missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
