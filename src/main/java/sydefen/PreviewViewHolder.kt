/*
 * Keeps the k0_2 binding so PreviewAdapter can fill each row's views.
 */
package sydefen

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.k0_2
import androidx.recyclerview.widget.RecyclerView

class PreviewViewHolder(val binding: k0_2) :
    RecyclerView.ViewHolder(binding.D as ConstraintLayout)
