/*
 * Custom layout that shows a motivation card: the constructor inflates view_motivation into a
 * binding, and setUiModel fills the title, subtitle, image and background from a MotivationModel.
 * A listener can be stored, but this view only keeps the reference.
 */
package app.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth2.MotivationViewBinding
import app.content.MotivationModel
import com.raltefen.kaizenlanguages.R

class MotivationView : ConstraintLayout {

    private lateinit var binding: MotivationViewBinding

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
        val baseView = inflater.inflate(
            R.layout.view_motivation,
            this,
            false
        )
        binding = MotivationViewBinding.bind(baseView)
        addView(binding.root)
    }

    /** The session that shows the card; a motivation card only waits for it to go on. */
    private var listener: Any? = null

    /**
     * Only stores the reference; nothing else in this class reads it.
     */
    fun setListener(listener: Any) {
        this.listener = listener
    }

    fun setUiModel(model: MotivationModel) {
        // The first line becomes the title and the last line the subtitle, so "Great job\nKeep
        // going" gives "Great job" and "Keep going". Text with no newline fills both with the same
        // string, and any middle lines are dropped.
        val mainTitle = model.titleAndSubtitle.split("\n").first().trim()
        val subTitle = model.titleAndSubtitle.split("\n").last().trim()

        binding.title.text = mainTitle
        binding.subtitle.text = subTitle
        binding.image.setImageResource(model.image)
        // The background drawable is resolved by z2.a_2.b_2.b from the model's background value
        // and the view's context.
        binding.root.background = z2.a_2.b_2.b(context, model.background)
    }
}
