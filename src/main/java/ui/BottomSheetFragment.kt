/*
 * Provides an open base for bottom sheet dialogs that applies BottomSheetDialogTheme, attaches
 * BottomSheetShowListener when shown and animates dismissal.
 */
package ui

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltefen.kaizenlanguages.R

open class BottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme is passed here as well as returned by getTheme, because this override builds
        // the dialog itself.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setOnShowListener(BottomSheetShowListener)
            setDismissWithAnimation(true)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
