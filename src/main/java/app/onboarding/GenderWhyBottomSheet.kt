/*
 * Shows a bottom-sheet dialog whose layout is inflated by hand and bound into a GenderWhyBinding,
 * with a close button that dismisses the sheet. The fragment first builds its own
 * BottomSheetDialog in onCreateDialog, with a transparent window, no dimming and an animated
 * dismiss. onCreateView then looks up every required child view and either stores the binding or
 * throws, naming the first missing ID. onViewCreated runs after that and reads the binding, so the
 * binding must be assigned by then.
 */
package app.onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import ads.GenderWhyBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltefen.kaizenlanguages.R
import views.ViewLookup

class GenderWhyBottomSheet : BottomSheetDialogFragment() {

    /**
     * Returns the same style resource that onCreateDialog passes to the BottomSheetDialog it
     * builds.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Assigned only in onCreateView, and only when every lookup succeeds; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GenderWhyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has returned, so the binding is already set here.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // With a transparent window background, only the sheet's own layout drawables are visible
        // behind its content.
        d.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed.
        d.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Registers the shared INSTANCE as this dialog's show listener.
        d.setOnShowListener(BottomSheetShowListener.INSTANCE)
        // With this set, dismiss() slides the sheet down before the dialog closes, instead of
        // closing it at once.
        d.dismissWithAnimation = true

        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the returned view is the layout's own root and not the
        // container.
        val view = inflater.inflate(R.layout.fragment_on_boarding_gender_why, container, false)
        // Looks up each required view; the first missing one falls through to the error below.
        var viewId = R.id.gender_background
        // viewId always holds the ID currently being looked up, so return@run leaves the block
        // with that ID still set. For example, if gender_main_tv is absent, viewId is
        // R.id.gender_main_tv when the throw below builds its message.
        run {
            // A null result becomes null and falls through to the error, while a view of the wrong
            // type throws ClassCastException right here.
            val background = ViewLookup.findChildViewById(view, viewId) as AppCompatImageView? ?: return@run
            viewId = R.id.gender_examples_tv
            val examples = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_examples_tv2
            val examples2 = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_feminine_description_tv
            val feminineDescription = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_feminine_example_1
            val feminineExample1 = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_feminine_example_1_translation
            val feminineExample1Translation =
                ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_feminine_example_2
            val feminineExample2 = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_feminine_example_2_translation
            val feminineExample2Translation =
                ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_feminine_form_tv
            val feminineForm = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_guideline
            val guideline = ViewLookup.findChildViewById(view, viewId) as Guideline? ?: return@run
            viewId = R.id.gender_main_tv
            val main = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_masculine_description_tv
            val masculineDescription = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_masculine_example_1
            val masculineExample1 = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_masculine_example_1_translation
            val masculineExample1Translation =
                ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_masculine_example_2
            val masculineExample2 = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_masculine_example_2_translation
            val masculineExample2Translation =
                ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_masculine_form_tv
            val masculineForm = ViewLookup.findChildViewById(view, viewId) as AppCompatTextView? ?: return@run
            viewId = R.id.gender_why
            val why = ViewLookup.findChildViewById(view, viewId) as TextView? ?: return@run
            viewId = R.id.gender_why_close_button
            val closeButton = ViewLookup.findChildViewById(view, viewId) as AppCompatImageView? ?: return@run
            // The layout's root must be a NestedScrollView, or this cast throws.
            val root = view as NestedScrollView
            // The arguments are positional, and many share the AppCompatTextView type, so swapping
            // two of them would still compile.
            binding = GenderWhyBinding(
                root, background, examples, examples2, feminineDescription,
                feminineExample1, feminineExample1Translation, feminineExample2, feminineExample2Translation,
                feminineForm, guideline, main, masculineDescription, masculineExample1,
                masculineExample1Translation, masculineExample2, masculineExample2Translation, masculineForm, why,
                closeButton
            )
            // Reached only after all 19 lookups have succeeded.
            return root
        }
        // getResourceName turns the failing ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }
}
