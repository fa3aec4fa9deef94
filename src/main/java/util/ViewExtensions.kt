package util

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.payment.PaymentPlansBinding
import app.productinfo.Product
import extensions.gone
import payment.ui.PaymentMvcView

/** The paywall's four plan cards (payment_plans): one card's views, the plan shown on a card, the chosen card. */
object ViewExtensions {

    /** The views of one plan card; the badge marks the recommended plan. */
    class PlanOption(
        val card: CardView,
        val duration: TextView,
        val unit: TextView,
        val price: TextView,
        val total: TextView,
        val saving: TextView?,
        val badge: TextView,
        val progress: ProgressBar,
    )

    @JvmStatic
    fun firstOption(options: PaymentPlansBinding) = with(options) {
        PlanOption(paymentCard1, paymentDuration1, paymentDurationUnit1, paymentPrice1, paymentPriceTotal1, null,
            paymentPopularLabel1, paymentProgress1)
    }

    @JvmStatic
    fun secondOption(options: PaymentPlansBinding) = with(options) {
        PlanOption(paymentCard2, paymentDuration2, paymentDurationUnit2, paymentPrice2, paymentPriceTotal2, paymentSaving2,
            paymentPopularLabel2, paymentProgress2)
    }

    @JvmStatic
    fun thirdOption(options: PaymentPlansBinding) = with(options) {
        PlanOption(paymentCard3, paymentDuration3, paymentDurationUnit3, paymentPrice3, paymentPriceTotal3, paymentSaving3,
            paymentPopularLabel3, paymentProgress3)
    }

    @JvmStatic
    fun fourthOption(options: PaymentPlansBinding) = with(options) {
        PlanOption(paymentCard4, paymentDuration4, paymentDurationUnit4, paymentPrice4, paymentPriceTotal4, paymentSaving4,
            paymentPopularLabel4, paymentProgress4)
    }

    private fun all(options: PaymentPlansBinding) =
        listOf(firstOption(options), secondOption(options), thirdOption(options), fourthOption(options))

    /** The plan's length, prices and saving on its card; tapping the card chooses the plan. */
    @JvmStatic
    fun bindProduct(option: PlanOption, product: Product, view: PaymentMvcView, index: Int) {
        option.duration.text = product.duration
        option.unit.text = product.productUnitType
        option.price.text = product.pricePerUnitType
        option.total.text = product.totalPrice
        option.saving?.text = product.savingTotal
        option.card.setOnClickListener { view.onOptionSelected(product.productId, index) }
    }

    /** The card at [index] holds its plan now: it stops showing that it loads. */
    @JvmStatic
    fun bindPosition(option: PlanOption, index: Int) {
        option.progress.gone()
        option.card.tag = index
    }

    /** The recommended card (the one chosen when the screen opens) carries the badge; the others don't. */
    @JvmStatic
    fun setRestoreOption(options: PaymentPlansBinding, index: Int, context: Context, planVariant: Long) {
        all(options).forEachIndexed { i, option -> option.badge.visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
    }

    /** The card at [index] is the chosen one, and shows the badge. */
    @JvmStatic
    fun setSelected(options: PaymentPlansBinding, index: Int) {
        all(options).forEachIndexed { i, option -> option.card.isSelected = i == index }
        all(options)[index].badge.visibility = View.VISIBLE
    }
}
