/*
 * Shows a full-height bottom sheet where a problem can be reported against the ids passed to
 * newInstance. newInstance stores those ids in the arguments, and onCreate reads them back.
 * onCreateView pulls the factory, resources and tracker from the app component before
 * onViewCreated first touches the view model. On send, the text is checked and forwarded to the
 * view model, whose result either dismisses the sheet with the returned message or keeps it open
 * with a generic error. Dismissal always logs an analytics event tagged with section.
 */
package app.reportissue

import ads.ViewUtils
import analytics.AnalyticsEvent
import app.di.AppComponent
import app.di.ViewModelFactory
import app.payment.ReportIssueBinding
import app.tasks.TaskObserver
import app.tracking.AnalyticsTracker
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltefen.kaizenlanguages.R
import app.extensions.setDebouncedClickListener
import app.extensions.setupHideKeyboardOnTouch
import app.reportissue.viewmodel.ReportIssueViewModel

class ReportIssueBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: ReportIssueBinding
    private var lessonId: String? = null
    private var tutorId: String? = null
    private var channelId: String? = null
    private var cardSource: String? = null
    private var conceptId: String? = null
    private var exercisesType: String? = null
    private var exercisesSubType: String? = null
    /**
     * Exposed as a plain Java field; it is reported to analytics when the sheet is dismissed.
     */
    @JvmField var section: String? = null

    private lateinit var factory: ViewModelFactory
    lateinit var mResources: Resources
    /**
     * The view model is created lazily from factory, so it must not be read before onCreateView
     * has assigned factory.
     */
    private val viewModel: ReportIssueViewModel by viewModels { factory }
    lateinit var analytics: AnalyticsTracker

    companion object {
        /**
         * cardSource and section are the only required arguments; the others are stored as null
         * when omitted.
         */
        fun newInstance(
            tutorId: String? = null,
            lessonId: String? = null,
            channelId: String? = null,
            cardSource: String,
            conceptId: String? = null,
            exercisesType: String? = null,
            exercisesSubType: String? = null,
            section: String
        ) = ReportIssueBottomSheet().apply {
            arguments = Bundle().apply {
                putString("TUTOR_ID", tutorId)
                putString("LESSON_ID", lessonId)
                putString("CHANNEL_ID", channelId)
                putString("CARD_SOURCE", cardSource)
                putString("CONCEPT_ID", conceptId)
                putString("EXERCISES_TYPE", exercisesType)
                putString("EXERCISES_SUB_TYPE", exercisesSubType)
                putString("SECTION", section)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so instances are
        // expected to come from newInstance.
        requireArguments().let {
            lessonId = it.getString("LESSON_ID")
            tutorId = it.getString("TUTOR_ID")
            channelId = it.getString("CHANNEL_ID")
            cardSource = it.getString("CARD_SOURCE")
            conceptId = it.getString("CONCEPT_ID")
            exercisesType = it.getString("EXERCISES_TYPE")
            exercisesSubType = it.getString("EXERCISES_SUB_TYPE")
            section = it.getString("SECTION")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigns the lateinit dependencies here because onViewCreated, the click handler and
        // onDismiss all read them later.
        val component = (AppUtils.getComponent(this) as AppComponent)
        factory = component.viewModelFactory.get()
        mResources = component.resources
        analytics = component.authRepository.get()
        binding = ReportIssueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setupHideKeyboardOnTouch()
        with(viewModel) {
            // Observing with viewLifecycleOwner ties the result updates to the view's lifetime
            // rather than the fragment's.
            result.observe(viewLifecycleOwner) {
                TaskObserver(
                    onSuccess = { successState ->
                        onReportSuccess(successState.onSuccess)
                    },
                    onError = {
                        onReportError(mResources.getString(R.string.unknown_error_message))
                    }
                ).process(it)
            }
        }
        binding.reportIssueSendButton.setDebouncedClickListener {
            val reportIssueText = binding.reportIssueEdt.text.toString()
            // Text is checked in order: empty text, then more than 3000 characters, each of which
            // shows a toast and sends nothing. For example, 3001 characters is rejected, while
            // 3000 is sent.
            when {
                reportIssueText.isEmpty() -> AppUtils.showToast(
                    requireActivity(),
                    mResources.getString(R.string.report_issue_no_text_error)
                )
                reportIssueText.length > 3000 -> AppUtils.showToast(
                    requireActivity(),
                    mResources.getString(R.string.report_issue_max_lenght_error)
                )
                else -> {
                    ViewUtils.hideKeyboard(binding.root)
                    viewModel.onSendButtonClick(lessonId, tutorId, channelId, cardSource, conceptId,
                        exercisesSubType, exercisesType, reportIssueText)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies BottomSheetDialogTheme, which is returned by getTheme below.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container can be found only after the dialog is shown, so its sizing and
        // behaviour are set in the show listener.
        bottomSheetDialog.setOnShowListener {
            (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.also { bottomSheet ->
                    val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
                    // Forcing MATCH_PARENT and STATE_EXPANDED makes the sheet open at full height
                    // instead of its default peek height.
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.requestLayout()
                    bottomSheetBehaviour.isHideable = true
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // Negative offsets mean the sheet is being dragged below its collapsed
                            // position toward hidden, so the keyboard is closed before the sheet
                            // goes away.
                            if (slideOffset < 0) {
                                ViewUtils.hideKeyboard(binding.root)
                            }
                        }
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                        }
                    }
                    bottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)
                }
        }
        bottomSheetDialog.dismissWithAnimation = true
        return bottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one after a successful report, so the close event
        // is logged in both cases.
        analytics.logErrorEvent(AnalyticsEvent.closedReportIssue, section, null)
        ViewUtils.hideKeyboard(binding.root)
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * Success shows the message from the result and then closes the sheet.
     */
    private fun onReportSuccess(message: String) {
        AppUtils.showToast(requireActivity(), message)
        dismiss()
    }

    private fun onReportError(message: String) {
        AppUtils.showToast(requireActivity(), message)
    }
}
