/*
 * Holds a license row's binding and the click callback that the adapter attaches to the row.
 */
package app.licenses

import android.widget.LinearLayout
import androidx.fragment.app.k0_2
import androidx.recyclerview.widget.RecyclerView
import app.model.ContentLicense

class LicenseViewHolder(
    val binding: k0_2,
    val callback: (ContentLicense) -> Unit
) : RecyclerView.ViewHolder(binding.D as LinearLayout)
