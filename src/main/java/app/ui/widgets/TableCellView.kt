package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.raltefen.kaizenlanguages.R
import databinding.TableCellBinding
import extensions.gone

/**
 * Table cell that inflates table_cell by hand, binds its three child views into a TableCellBinding
 * and adds the inflated root as its own child. After construction, callers style it with
 * setHeaderStyle or setRowStyle. Neither method restores anything it changed, so a divider hidden
 * by one call stays hidden, and styling the same cell twice stacks the effects.
 */
class TableCellView(context: Context) : ConstraintLayout(context, null) {
    lateinit var binding: TableCellBinding
    /**
     * The style methods look up colors, drawables and fonts through this constructor context.
     */
    private var context: Context = context

    init {
        // With attachToRoot false, the root is returned unattached and is added once, explicitly,
        // after the binding is built.
        val root = LayoutInflater.from(context).inflate(R.layout.table_cell, this, false)
        val layout = root as ConstraintLayout
        // Each lookup throws a NullPointerException naming the resource if the layout lacks that
        // ID, so a broken layout fails at construction.
        val cellRightDivider = ViewBindings.findChildViewById<View>(root, R.id.cell_right_divider)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cell_right_divider))
        val cellText = ViewBindings.findChildViewById<TextView>(root, R.id.cell_text)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cell_text))
        val cellTopDivider = ViewBindings.findChildViewById<View>(root, R.id.cell_top_divider)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cell_top_divider))
        binding = TableCellBinding(layout, cellRightDivider, cellText, cellTopDivider)
        addView(binding.root)
    }

    /**
     * Header styling hides both dividers and sets white semi-bold text. The last header cell gets
     * an indicator blue background and all others get purple.
     */
    fun setHeaderStyle(last: Boolean) {
        binding.cellRightDivider.gone()
        binding.container.apply {
            if (last) setBackgroundColor(ContextCompat.getColor(context, R.color.raltefen_indicator_blue))
            else setBackgroundColor(ContextCompat.getColor(context, R.color.raltefen_purple))
        }
        binding.cellTopDivider.gone()
        binding.cellText.apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            typeface = ResourcesCompat.getFont(context, R.font.assistant_semi_bold)
        }
    }

    /**
     * Body styling. For right cells, odd positions lose the right divider and get a white
     * background. Even positions keep the divider and get the rounded white-with-grey-stroke
     * drawable when top is set, plain white otherwise. For example, right=true, top=true, pos=4
     * gives the rounded drawable, while pos=3 gives white without a divider.
     */
    fun setRowStyle(right: Boolean, pos: Int, top: Boolean) {
        // Floor modulo, so negative positions also map to 0 or 1
        val divider = pos.mod(2)
        if (divider != 0) binding.cellRightDivider.gone()
        if (right) {
            if (top && divider == 0) {
                binding.container.background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_15_white_grey_stroke)
            } else {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        else {
            // The right divider is hidden again here because even positions skipped the hide
            // above, so cells that are not right never show it.
            binding.cellRightDivider.gone()
            binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.raltefen_grey_background))
        }
    }
}
