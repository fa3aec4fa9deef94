/*
 * Callbacks a screen implements so that billing code can report a purchase's progress and outcome.
 */
package app.billing

/** The screen that a purchase reports to: the flow came back and is checked, it failed, it succeeded. */
interface BillingView {
    fun onPurchaseLoading()
    fun onPurchaseFailed()
    fun onPurchaseSuccess()
}
