/*
 * Bottom-sheet dialog fragment that collects free-text feedback, either about the app
 * (InAppReview) or about a lesson, and passes it to FeedbackViewModel. Callers create it through
 * newInstance, which stores the inputs as arguments. onCreateView reads those arguments back, gets
 * the view-model factory and builds the binding by hand. onViewCreated then wires the title, text
 * watcher and send button. The helper listeners all read the public binding, so none of them may
 * run before onCreateView has assigned it.
 */
package feedback2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.di.AppComponent
import app.di.ViewModelFactory
import app.extensions.hideKeyboardOnTouch
import app.extensions.setDebouncedClickListener
import app.listeners.ClickDispatcher
import app.model.LessonFeedback
import app.payment.AnimationCardBinding
import app.tasks.ResultObserver
import app.util.AppUtils
import ads.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltefen.kaizenlanguages.R
import lesson.LessonEndType

class FeedbackFragment : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView; the helper classes reach the views through this field.
     */
    lateinit var binding: AnimationCardBinding

    /**
     * Must be set before viewModel is first read, because the viewModels delegate calls this
     * lambda lazily on first access.
     */
    lateinit var factory: ViewModelFactory

    private val viewModel by viewModels<FeedbackViewModel> {factory}

    /**
     * Filled from the arguments in onCreateView; a value is null when the caller passed nothing
     * for that key.
     */
    var ratingParam: String? = null
    @JvmField var feedbackType: LessonEndType? = null
    var lessonId: String? = null
    var difficultyLevel: LessonFeedback? = null

    companion object {
        private const val RATING_PARAM = "RATING_PARAM"
        private const val FEEDBACK_TYPE_PARAM = "FEEDBACK_TYPE_PARAM"
        private const val LESSON_ID_PARAM = "LESSON_ID_PARAM"
        private const val DIFFICULTY_LEVEL_PARAM = "DIFFICULTY_LEVEL_PARAM"

        /**
         * Every value goes into the arguments bundle, so it survives the fragment being recreated.
         * Null values are stored as null and read back as null.
         */
        fun newInstance(ratingParam: String? = null, feedbackType: LessonEndType,
                        lessonId: String? = null,
                        difficultyLevel: LessonFeedback? = null
        ) : FeedbackFragment {

            val fragment = FeedbackFragment()
            val bundle = Bundle()

            bundle.putString(RATING_PARAM, ratingParam)
            bundle.putString(LESSON_ID_PARAM, lessonId)
            bundle.putParcelable(FEEDBACK_TYPE_PARAM, feedbackType)
            bundle.putParcelable(DIFFICULTY_LEVEL_PARAM, difficultyLevel)

            fragment.arguments = bundle

            return fragment
        }

        /** After a lesson, from the main screen: the lesson's end and how the lesson was. */
        fun newInstance(lessonEndType: LessonEndType, language: String, feedback: LessonFeedback): FeedbackFragment =
            newInstance(feedbackType = lessonEndType, difficultyLevel = feedback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.hideKeyboardOnTouch()

        viewModel.result.observe(viewLifecycleOwner, ResultObserver(this) {

        })

        (binding.titleText as TextView).text =
              requireActivity().getString(R.string.raltefen_feedback_title).takeIf {feedbackType == LessonEndType.InAppReview}
            ?:requireActivity().getString(R.string.placement_lesson_feedback_tell_us_more_activity_title)

        // The watcher keeps the send button's enabled state in step with the text length.
        binding.raltefenFeedbackEdt.addTextChangedListener(FeedbackTextWatcher(this@FeedbackFragment))
        binding.imageView.setOnClickListener(ClickDispatcher(this@FeedbackFragment, 5))

        binding.raltefenSendFeedbackButton.setDebouncedClickListener {
            ViewUtils.hideKeyboard(binding.root)

            val message = binding.raltefenFeedbackEdt.text.toString()

             // Any other LessonEndType, including a null feedbackType, sends a lesson review with
             // lessonId and difficultyLevel. InAppReview sends the rating instead, with "0" when
             // no rating was passed.
             if (feedbackType == LessonEndType.InAppReview) {
                 viewModel.sendInAppFeedback(appReviewValue = ratingParam ?: "0", message)
             } else {
                 viewModel.sendLessonReviewFeedback(message, lessonId, difficultyLevel)
             }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(this@FeedbackFragment.requireContext(), R.style.BottomSheetDialogTheme)
        // The show listener runs after the dialog is displayed, when the sheet container exists
        // and can be resized and expanded.
        dialog.setOnShowListener(BottomSheetShowListener(this@FeedbackFragment))
        dialog.dismissWithAnimation = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        factory = (AppUtils.getAppComponent(this) as AppComponent).getViewModelFactory().get()

        // requireArguments throws IllegalStateException when no arguments bundle was set, so
        // constructing the fragment without newInstance fails here.
        requireArguments().also {bundle ->
            ratingParam         = bundle.getString(RATING_PARAM)
            feedbackType        = bundle.getParcelable(FEEDBACK_TYPE_PARAM)
            lessonId            = bundle.getString(LESSON_ID_PARAM)
            difficultyLevel     = bundle.getParcelable(DIFFICULTY_LEVEL_PARAM)
        }

        // Inflated without attaching to container; the fragment framework places the returned root
        // in the dialog.
        val view = inflater.inflate(R.layout.fragment_raltefen_feedback, container, false)

        // id of the view looked up last, reported when it is missing
        var missingId = R.id.raltefen_feedback_background_blue
        // The required children are looked up one after another, and missingId is advanced before
        // each lookup, so on failure it names the first view not found. For example, if the close
        // button is absent, the nesting falls through with missingId equal to
        // raltefen_feedback_close_button.
        val raltefenFeedbackBackgroundBlue = ViewBindings.findChildViewById<View>(view, R.id.raltefen_feedback_background_blue)
        if (raltefenFeedbackBackgroundBlue != null) {
            missingId = R.id.raltefen_feedback_background_white
            val raltefenFeedbackBackgroundWhite = ViewBindings.findChildViewById<View>(view, R.id.raltefen_feedback_background_white)
            if (raltefenFeedbackBackgroundWhite != null) {
                missingId = R.id.raltefen_feedback_close_button
                val raltefenFeedbackCloseButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.raltefen_feedback_close_button)
                if (raltefenFeedbackCloseButton != null) {
                    missingId = R.id.raltefen_feedback_edt
                    val raltefenFeedbackEdt = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.raltefen_feedback_edt)
                    if (raltefenFeedbackEdt != null) {
                        missingId = R.id.raltefen_feedback_title
                        val raltefenFeedbackTitle = ViewBindings.findChildViewById<TextView>(view, R.id.raltefen_feedback_title)
                        if (raltefenFeedbackTitle != null) {
                            missingId = R.id.raltefen_send_feedback_button
                            val raltefenSendFeedbackButton = ViewBindings.findChildViewById<TextView>(view, R.id.raltefen_send_feedback_button)
                            if (raltefenSendFeedbackButton != null) {
                                // The root is cast to ConstraintLayout, so the layout's top-level
                                // element must be one.
                                binding = AnimationCardBinding(
                                    view as ConstraintLayout, raltefenFeedbackBackgroundBlue, raltefenFeedbackBackgroundWhite,
                                    raltefenFeedbackCloseButton, raltefenFeedbackEdt,
                                    raltefenFeedbackTitle, raltefenSendFeedbackButton
                                )
                                return binding.getRoot()
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(missingId)}")

    }

    /**
     * Same style as the BottomSheetDialog built in onCreateDialog, so both agree.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
