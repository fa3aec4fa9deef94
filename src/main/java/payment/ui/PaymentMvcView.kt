/*
 * The presenter comes in through setListener, possibly null, and leaves through clearListener; the
 * other calls push products, prices, the trial flag, the chosen option and the purchase outcome.
 */
package payment.ui

import app.productinfo.Product

/** The paywall's view: the plans, the chosen plan, the loading state and how a restore went. */
interface PaymentMvcView {
    fun setListener(presenter: PaymentPresenter?)
    fun clearListener()
    fun showLoading()
    fun hideLoading()
    fun showProducts(list: List<Product>)
    fun showPrices(list: List<Product>)
    fun setFreeTrial(freeTrial: Boolean)
    fun onOptionSelected(productId: String, index: Int)
    fun onPurchaseSuccess()
    fun onPurchaseFailed(errorCode: String?)
}
