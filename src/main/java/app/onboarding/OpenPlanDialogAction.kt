/*
 * Sends the hosting activity, when it is a ScreenListener, to the referral fragment's destination,
 * then always dismisses the dialog.
 */
package app.onboarding

import android.content.DialogInterface

import onboarding3.ScreenListener

class OpenPlanDialogAction(
    private val fragment: ReferralFragment
) : Function1<DialogInterface, Unit> {

    override fun invoke(dialog: DialogInterface) {
        val listener = fragment.activity as? ScreenListener
        listener?.onSelect(fragment.destination)
        dialog.dismiss()
    }

}
