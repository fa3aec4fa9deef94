/*
 * Ties the target-to-audio layout's thirteen required views to typed properties, which Java sees
 * as plain fields through JvmField. The companion's inflate overloads create the layout and end in
 * bind. bind resolves every child through one local lookup function and builds the binding in a
 * single constructor call.
 */
package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView

/** View binding of the layout view_target_to_audio.xml. */
class TargetToAudioBinding(
    root: ConstraintLayout,
    @JvmField val japaneseCharacterSetView: JapaneseCharactersSetView,
    @JvmField val targetToAudioConceptId: TextView,
    @JvmField val targetToAudioConceptType: TextView,
    @JvmField val targetToAudioMainTv: TextView,
    @JvmField val targetToAudioWordEncounteredIcon: ImageView,
    @JvmField val targetToAudioReportIssue: ImageView,
    @JvmField val targetToAudioButton1: AppCompatImageView,
    @JvmField val targetToAudioButton2: AppCompatImageView,
    @JvmField val targetToAudioButton3: AppCompatImageView,
    @JvmField val targetToAudioButton4: AppCompatImageView,
    @JvmField val targetToAudioGuideline: Guideline,
    @JvmField val targetToAudioGuideline1: Guideline,
    @JvmField val targetToAudioTitle: TextView
) : ViewBinding {
    /**
     * The root is stored privately and exposed only through getRoot, typed as the
     * ConstraintLayout.
     */
    private val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TargetToAudioBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TargetToAudioBinding {
            // Inflation never attaches here. With attachToParent true the root is added
            // explicitly, and with a null parent the flag has no effect because of the safe call.
            val root = inflater.inflate(R.layout.view_target_to_audio, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Throws, naming the first view the layout lacks. */
        @JvmStatic
        fun bind(view: View): TargetToAudioBinding {
            // The type to look up is inferred from the constructor parameter each call fills, so
            // one helper serves text, image and guideline views. A null result throws with the
            // id's resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast runs before any lookup, and arguments are evaluated left to right. So
            // a wrong root type fails first; otherwise the first missing view in this order is the
            // one reported.
            return TargetToAudioBinding(
                view as ConstraintLayout,
                find(R.id.japanese_character_set_view),
                find(R.id.target_to_audio_concept_id),
                find(R.id.target_to_audio_concept_type),
                find(R.id.target_to_audio_main_tv),
                find(R.id.target_to_audio_word_encountered_icon),
                find(R.id.target_to_audio_report_issue),
                find(R.id.target_to_audio_button_1),
                find(R.id.target_to_audio_button_2),
                find(R.id.target_to_audio_button_3),
                find(R.id.target_to_audio_button_4),
                find(R.id.target_to_audio_guideline),
                find(R.id.target_to_audio_guideline_1),
                find(R.id.target_to_audio_title)
            )
        }
    }
}
