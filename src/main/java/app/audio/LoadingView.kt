/*
 * Custom ConstraintLayout that inflates the view_loading layout during construction and adds it as
 * a child, exposing its views through a binding.
 */
package app.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.payment.AnimationCardBinding
import com.raltefen.kaizenlanguages.R

class LoadingView : ConstraintLayout {

    /**
     * Set inside the constructor, so it is ready as soon as the view exists.
     */
    lateinit var binding: AnimationCardBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so that inflate returns the inflated root rather than this layout,
        // which bind needs; addView then attaches it exactly once.
        val baseView = inflater.inflate(
            R.layout.view_loading,
            this,
            false
        )
        binding = AnimationCardBinding.bind(baseView)
        addView(binding.root)
    }

}
