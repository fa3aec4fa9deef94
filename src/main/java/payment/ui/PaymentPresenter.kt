/*
 * The paywall view forwards clicks here; subscribing names its product by id.
 */
package payment.ui

/** What the paywall's buttons ask for. */
interface PaymentPresenter {
    fun onRestorePurchaseClicked()
    fun onSubscribeClicked(productId: String)
    fun onCloseClicked()
}
