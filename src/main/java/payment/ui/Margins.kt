package payment.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/** Changes the view's margins in [block]. */
fun View.updateMargin(block: ViewGroup.MarginLayoutParams.() -> Unit) = updateLayoutParams(block)
