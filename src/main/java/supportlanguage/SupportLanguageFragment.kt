/*
 * Shows a bottom sheet for choosing the support language. onCreateDialog builds the dialog with
 * SheetShowListener to size it. onCreateView reads the preferences and the SOURCE argument, then
 * finds each required view in turn and wraps them in SupportLanguageBinding. onViewCreated fills
 * the list through SupportLanguageAdapter, whose picks go to SupportLanguageSelected, and uses
 * source to decide whether the learn row is shown, which flag it carries and whether it is
 * clickable. Those callbacks read the fields set in onCreateView, so they rely on it having run.
 */
package supportlanguage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltefen.kaizenlanguages.R
import app.di.AppComponent
import extensions.setOnClickAction
import language.LanguageVariant
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import logging.AppLogger
import app.support.SupportLanguageAdapter
import utils.AppUtils
import views.ViewFinder

internal class SupportLanguageFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView only after every required view is found; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SupportLanguageBinding
    lateinit var sharedPrefs: AppPreferences
    /**
     * Holds the SOURCE argument, compared with screen names to choose behaviour; it is null when
     * the arguments lack that key.
     */
    var source: String? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            BottomSheetDialog(
                requireContext(),
                R.style.BottomSheetDialogTheme,
            )
        // The listener is an object with no state, so the single instance serves every dialog.
        dialog.setOnShowListener(SheetShowListener)

        // The sheet slides down on dismissal instead of closing at once.
        dialog.dismissWithAnimation = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        sharedPrefs = (AppUtils.entryPoint(this) as AppComponent).sharedPrefs()
        // requireArguments throws if the fragment was created without arguments.
        source = requireArguments().getString("SOURCE")
        val view = inflater.inflate(R.layout.fragment_support_language, container, false)
        // missingViewId always holds the ID about to be checked, so after a failed lookup it names
        // the first absent view; for example, if only the title is missing, the error names
        // support_language_title.
        var missingViewId = R.id.support_language_background
        val supportLanguageBackground =
            ViewFinder.findChildViewById(view, R.id.support_language_background) as AppCompatImageView?
        if (supportLanguageBackground != null) {
            missingViewId = R.id.support_language_learn_container
            val supportLanguageLearnContainer =
                ViewFinder.findChildViewById(view, R.id.support_language_learn_container) as LinearLayoutCompat?
            if (supportLanguageLearnContainer != null) {
                missingViewId = R.id.support_language_learn_flag
                val supportLanguageLearnFlag =
                    ViewFinder.findChildViewById(view, R.id.support_language_learn_flag) as AppCompatImageView?
                if (supportLanguageLearnFlag != null) {
                    missingViewId = R.id.support_language_learn_tv
                    val supportLanguageLearnTv =
                        ViewFinder.findChildViewById(view, R.id.support_language_learn_tv) as AppCompatTextView?
                    if (supportLanguageLearnTv != null) {
                        missingViewId = R.id.support_language_rv
                        val supportLanguageRv =
                            ViewFinder.findChildViewById(view, R.id.support_language_rv) as RecyclerView?
                        if (supportLanguageRv != null) {
                            missingViewId = R.id.support_language_title
                            val supportLanguageTitle =
                                ViewFinder.findChildViewById(view, R.id.support_language_title) as AppCompatTextView?
                            if (supportLanguageTitle != null) {
                                // This throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                val constraintLayout: ConstraintLayout =
                                    view as ConstraintLayout
                                binding =
                                    SupportLanguageBinding(
                                        constraintLayout,
                                        supportLanguageBackground,
                                        supportLanguageLearnContainer,
                                        supportLanguageLearnFlag,
                                        supportLanguageLearnTv,
                                        supportLanguageRv,
                                        supportLanguageTitle,
                                    )
                                // Because of this return, the code below runs only when a lookup
                                // failed.
                                return constraintLayout
                            }
                        }
                    }
                }
            }
        }
        // The numeric ID is resolved to its resource name so the exception text is readable.
        val missingId: String = view.getResources().getResourceName(missingViewId)
        throw NullPointerException(
            "Missing required view with ID: " + missingId,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.storage.layoutManager =
            LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false,
            )
        // SupportLanguageSelected is bound to this fragment: a pick saves
        // CURRENT_SUPPORT_LANGUAGE, may reopen the target-language sheet, and dismisses this sheet
        // after 100 ms.
        binding.storage.adapter = SupportLanguageAdapter(SupportLanguageSelected(this), sharedPrefs)

        // The learn row is shown and given a flag only when the sheet was opened from
        // SelectLanguageFragment; any other source, null included, hides it.
        val isBagelsFragment = source == "SelectLanguageFragment"
        binding.supportLanguageLearnContainer.visibility = if (isBagelsFragment) View.VISIBLE else View.GONE

        if (isBagelsFragment) {
            // Japanese gets its flag from the language alone, and every other language goes by
            // variant; for example, Mexican gives mexican_flag_icon. An unlisted variant only logs
            // and leaves the image as the layout set it.
            when (LessonTextHelper.TextHelpers.getTargetLanguage(sharedPrefs)) {
                language.Language.Japanese -> {
                    binding.consentInfo.setImageResource(R.drawable.japanese_flag_icon)
                }

                else -> when (LessonTextHelper.TextHelpers.getTargetLanguageVariant(sharedPrefs)) {
                    LanguageVariant.Castilian ->
                        binding.consentInfo.setImageResource(
                            R.drawable.spanish_flag_icon,
                        )

                    LanguageVariant.Mexican ->
                        binding.consentInfo.setImageResource(
                            R.drawable.mexican_flag_icon,
                        )

                    LanguageVariant.British ->
                        binding.consentInfo.setImageResource(
                            R.drawable.british_flag_icon,
                        )

                    LanguageVariant.American ->
                        binding.consentInfo.setImageResource(
                            R.drawable.american_flag_icon,
                        )

                    else -> AppLogger.log("setIWantToLearnTvData: Unknown language variant")
                }
            }
        }

        // Every source except onboarding gets the click action, though the row is visible only for
        // SelectLanguageFragment; a tap dismisses the sheet and asks the main screen to open the
        // target-language sheet.
        if (source != "OnBoardingSelectLanguageFragment") {
            binding.supportLanguageLearnContainer.setOnClickAction(action = LearnContainerClick(this))
        }
    }
}
