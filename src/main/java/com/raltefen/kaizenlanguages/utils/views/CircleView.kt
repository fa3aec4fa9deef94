/*
 * Shows a level number inside a circle that is drawn either filled or as an outline. The
 * constructor inflates the layout and adds its root to this view, so the binding is ready before
 * either setter runs. Each setter switches which circle image is visible and sets the number text,
 * in full white or dimmed white.
 */
package com.raltefen.kaizenlanguages.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import binding.CircleViewBinding
import com.raltefen.kaizenlanguages.R
import extensions.hide
import extensions.show

class CircleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    lateinit var binding: CircleViewBinding
    var viewContext: Context

    init {
        this.viewContext = context
        // The layout is inflated without attaching it, then added once through addView, so the
        // binding and the child view match.
        val view: View = LayoutInflater.from(context).inflate(R.layout.circle_view, this, false)
        binding = CircleViewBinding.bind(view)
        addView(binding.root)
    }

    fun setEmptyCircle(level: Int) {
        binding.circleFull.hide()
        binding.circleEmpty.show()
        binding.circleNumber.text = level.toString()
        // The dimmed colour marks the empty state; setFullCircle sets plain white again.
        binding.circleNumber.setTextColor(ContextCompat.getColor(viewContext, R.color.white_50_opacity))
    }

    fun setFullCircle(level: Int) {
        binding.circleFull.show()
        binding.circleEmpty.hide()
        binding.circleNumber.text = level.toString()
        binding.circleNumber.setTextColor(ContextCompat.getColor(viewContext, R.color.white))
    }
}
