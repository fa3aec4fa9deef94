/*
 * Drives a subscription paywall. It shows one of three layouts picked by planVariant, restyles it,
 * renders the products it is given, and forwards restore, subscribe and close taps to a
 * PaymentPresenter listener. Variants 0 and 1 share a four-slot options grid (mPaymentOptions)
 * whose views bindViews collects into lists for bulk styling and highlighting. Any other variant
 * uses binding.three, with two tappable blocks and animated plan descriptions. selectedProductId
 * is the shared state: option taps, showPrices and the block clicks set it, and the subscribe
 * button and the success analytics read it.
 */
package payment.ui

import analytics.AnalyticsEvent
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.dialog.DialogBuilder
import app.lesson.text.AppPreferences
import app.lesson.text.LegalLinkSpan
import app.lesson.text.LessonTextHelper
import app.payment.PaymentPlansBinding
import app.productinfo.Product
import app.tracking.AnalyticsTracker
import com.raltefen.kaizenlanguages.R
import common.AppUtils
import config.RemoteSettings
import extensions.dp
import extensions.gone
import extensions.hide
import extensions.setOnClick
import extensions.show
import databinding.ActivityPaymentBinding as PaymentActivityBinding
import logging.log
import util.ViewExtensions

/**
 * Holds the payment screen's views for one planVariant. Methods that touch mPaymentOptions
 * (showProducts, onOptionSelected, and highlightPlan through the lists) need variant 0 or 1,
 * because only those branches assign that lateinit property. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
class PaymentOptionsPresenter(
    val binding: PaymentActivityBinding,
    val remoteConfig: RemoteSettings,
    val context: Activity,
    val analytics: AnalyticsTracker,
    val locale: AppPreferences,
    val resources: Resources,
    val planVariant: Long,
) : PaymentMvcView {
    /**
     * Four-slot options grid. Slot indexes 0..3 stand for the 1, 3, 6 and 12 month products, as in
     * showProducts.
     */
    lateinit var mPaymentOptions: PaymentPlansBinding
    lateinit var selectButton: TextView
    lateinit var restoreButton: TextView
    lateinit var closeButton: ImageView
    lateinit var loadingContainer: RelativeLayout
    /**
     * Slot index of the remotely recommended plan. It falls back to 0 when recommendedLength()
     * finds no mapping, for example when recommended_sub_length is 2.
     */
    var recommendedOption = recommendedLength() ?: 0
    @JvmField var listener: PaymentPresenter? = null
    /**
     * True only when the remote value is exactly 1. It then forces the 12-month slot (index 3) to
     * be the initially highlighted and selected plan.
     */
    var twelveMonthTestEnabled = remoteConfig.config.getLong("payment_12_month_test_on") == 1L
    var hasFreeTrial = false
    /**
     * Stays null until a plan is chosen. The subscribe button ignores taps while it is null.
     */
    var selectedProductId: String? = null
    /**
     * These view lists are filled only by bindViews, so they stay null for the third layout and
     * every ?.forEach over them is skipped there.
     */
    var cardBorders: ArrayList<View>? = null
    var cellBorders: ArrayList<View>? = null
    var savingPills: ArrayList<TextView>? = null
    var optionTexts: ArrayList<List<TextView>>? = null
    var popularLabels: ArrayList<TextView>? = null
    var cards: ArrayList<CardView>? = null
    /**
     * Whether the third layout currently shows the 1-month description rather than the 12-month
     * one. playAnimations flips it when an animation starts.
     */
    var descriptionVisible = false

    /**
     * Selects and styles one layout. The four control fields must be assigned in every branch
     * before the click wiring at the end of init uses them.
     */
    init {
        when (planVariant) {
            0L -> {
                val oneLayoutBinding = binding.one
                oneLayoutBinding.root.show()
                mPaymentOptions = oneLayoutBinding.paymentOptions
                selectButton = oneLayoutBinding.paymentSelectBtn
                restoreButton = oneLayoutBinding.paymentRestorePurchase
                closeButton = oneLayoutBinding.paymentCloseBtn
                loadingContainer = oneLayoutBinding.paymentLoadingContainer
                // Must run right after mPaymentOptions is assigned and before the styling loops
                // below, which read the lists it fills.
                bindViews()
                // The title key depends on the support language: "es-ES" and "es-MX" get their own
                // remote strings, and every other language uses payment_title.
                val appLang = LessonTextHelper.helpers.getSupportLanguage(locale)
                val header =
                    if (appLang == "es-ES") {
                        remoteConfig.config.getString("payment_title_es_es")
                    } else if (appLang == "es-MX") {
                        remoteConfig.config.getString("payment_title_es_mx")
                    } else {
                        remoteConfig.config.getString("payment_title")
                    }
                oneLayoutBinding.paymentTitle.text = header
                // The image is a drawable named by remote config and looked up by name at runtime.
                // getIdentifier returns 0 when no such drawable exists.
                oneLayoutBinding.paymentImage.setImageResource(
                    context.resources.getIdentifier(
                        remoteConfig.config.getString("payment_image"),
                        "drawable",
                        context.packageName,
                    ),
                )

                // Light layout, so the restore link is drawn in black. The dark variant below uses
                // white.
                setRestoreText(R.color.black)
                cardBorders?.forEach {
                    it.background = ContextCompat.getDrawable(context,
                        R.drawable.payment_block_orange_border)
                }
                savingPills?.forEach {
                    it.background = ContextCompat.getDrawable(context,
                        R.drawable.payment_saving_pill_green)
                }
                // Each inner list holds one slot's duration, unit, total and price texts, and all
                // of them get the same color.
                optionTexts?.forEach { lessonsPrices ->
                    lessonsPrices.forEach { it.setTextColor(ContextCompat.getColor(context, R.color.black)) }
                }
                popularLabels?.forEach {
                    it.setTextColor(ContextCompat.getColor(context, R.color.raltefen_subscribe_blue))
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.payment_star, 0, 0)
                }
                cellBorders?.forEach {
                    it.background = ContextCompat.getDrawable(context,
                        R.drawable.payment_cell_grey_border)
                }
            }
            1L -> {
                val twoLayoutBinding = binding.two
                twoLayoutBinding.root.show()
                mPaymentOptions = twoLayoutBinding.paymentOptions
                selectButton = twoLayoutBinding.paymentSelectBtn
                restoreButton = twoLayoutBinding.paymentRestorePurchase
                closeButton = twoLayoutBinding.paymentCloseBtn
                loadingContainer = twoLayoutBinding.paymentLoadingContainer
                bindViews()
                twoLayoutBinding.paymentTitle.text = resources.getString(R.string.payment_go_premium)
                twoLayoutBinding.paymentSubtitle.text = resources.getString(R.string.payment_subtitle)

                setRestoreText(R.color.white)
                cardBorders?.forEach {
                    it.background = ContextCompat.getDrawable(context,
                        R.drawable.payment_block_green_border)
                }
                savingPills?.forEach {
                    it.background = ContextCompat.getDrawable(context,
                        R.drawable.payment_saving_pill_blue)
                }
                optionTexts?.forEach { lessonsPrices ->
                    lessonsPrices.forEach { it.setTextColor(ContextCompat.getColor(context, R.color.white)) }
                }
                popularLabels?.forEach { tv ->
                    tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.payment_star, 0, 0)
                    // Sets the star drawable and then tints it transparent, so the label keeps the
                    // star's space without showing it.
                    tv.compoundDrawables.getOrNull(1)?.setTint(Color.TRANSPARENT)
                }
                cards?.forEach {
                    it.background = ContextCompat.getDrawable(context,
                        R.drawable.payment_block_purple_gradient)
                }
                cellBorders?.forEach {
                    it.background = ContextCompat.getDrawable(context,
                        R.drawable.payment_cell_purple_border)
                    // Purple cell borders are kept faint at 20% opacity.
                    it.alpha = 0.2f
                }

                val two = binding.two
                // Moves these four views to translationY 0 and alpha 1 from whatever values they
                // start with, after a 200 ms delay and over 800 ms.
                two.paymentImage.animate().setStartDelay(200).translationY(0f).alpha(1f).setDuration(800).start()
                two.paymentBenefits.animate().setStartDelay(200).translationY(0f).alpha(1f).setDuration(800).start()
                two.paymentLogo.animate().setStartDelay(200).translationY(0f).alpha(1f).setDuration(800).start()
                two.paymentStars.animate().setStartDelay(200).translationY(0f).alpha(1f).setDuration(800).start()
            }
            else -> {
                // Third layout: mPaymentOptions is not assigned and bindViews is not called, so
                // grid-based methods must not run for this variant.
                val threeLayoutBinding = binding.three
                threeLayoutBinding.root.show()
                selectButton = threeLayoutBinding.paymentSubscribeBtn
                restoreButton = threeLayoutBinding.paymentRestorePurchase
                closeButton = threeLayoutBinding.paymentCloseBtn
                loadingContainer = threeLayoutBinding.paymentLoadingContainer
            }
        }

        // Sets the initial grid state for variants 0 and 1. The third layout instead wires its two
        // blocks.
        if (planVariant == 0L || planVariant == 1L) {
            if (twelveMonthTestEnabled) {
                highlightPlan(3)
                // With the 12-month test on, slot 3 is highlighted and set as selected. Otherwise
                // only the recommended option is configured, and nothing is highlighted until a
                // tap.
                ViewExtensions.setRestoreOption(mPaymentOptions, 3, context, planVariant)
                ViewExtensions.setSelected(mPaymentOptions, 3)
            } else {
                ViewExtensions.setRestoreOption(mPaymentOptions, recommendedOption, context, planVariant)
            }
        } else {
            val parent = binding.three
            // Each block both records its product id and starts the description swap, so the
            // subscribe button acts on the block last tapped.
            parent.paymentBlock1.setOnClick {
                selectedProductId = "all_languages_12_month"
                animateDescription("all_languages_12_month")
            }

            parent.paymentBlock2.setOnClick {
                selectedProductId = "all_languages_1_month"
                animateDescription("all_languages_1_month")
            }
        }

        // The lambdas read listener when clicked, not when created. A listener set later through
        // setListener is picked up, and after clearListener the taps do nothing.
        restoreButton.setOnClick { listener?.onRestorePurchaseClicked() }
        selectButton.setOnClick { selectedProductId?.let { listener?.onSubscribeClicked(it) } }
        closeButton.setOnClickListener { listener?.onCloseClicked() }
    }

    override fun clearListener() {
        listener = null
    }

    override fun showLoading() {
        loadingContainer.show()
    }

    override fun hideLoading() {
        loadingContainer.hide()
    }

    /**
     * Logs three fixed purchase events, then an event whose name is the user_did_pay string
     * formatted with the plan label. For example, all_languages_6_month gives "6_month".
     */
    override fun onPurchaseSuccess() {
        analytics.logEvent(AnalyticsEvent.IAPTransactionSuccess)
        analytics.logEvent(AnalyticsEvent.IAPTransactionSuccessful)
        analytics.logEvent(AnalyticsEvent.IAPUserDidSubscribe)
        analytics.logEvent(
            event = String.format(
                context.getString(R.string.user_did_pay),
                selectedProductId?.let { planLengthLabel(it) },
            ),
        )
        loadingContainer.hide()
        AppUtils.showMessage(context, context.getString(R.string.purchase_successful_transaction))
    }

    override fun onPurchaseFailed(errorCode: String?) {
        analytics.logEvent(AnalyticsEvent.IAPTransactionFailed)
        // An already-subscribed error gets an untitled dialog. Every other code, including null,
        // gets the titled error dialog. In both cases the positive button hides the loading
        // overlay and dismisses the dialog.
        if (errorCode == "USER_ALREADY_SUBSCRIBED") {
            DialogBuilder(
                context = context,
                messageResId = R.string.purchase_restore_title,
                positiveText = context.getString(R.string.purchase_restore_action),
                positiveListener = { d -> loadingContainer.hide(); d.dismiss() },
            ).builder.show()
        } else {
            DialogBuilder(
                context = context,
                titleResId = R.string.purchase_restore_error_title,
                messageResId = R.string.purchase_restore_error_message,
                positiveText = context.getString(R.string.purchase_restore_action),
                positiveListener = { d -> loadingContainer.hide(); d.dismiss() },
            ).builder.show()
        }
    }

    /**
     * Fills the third layout's prices. It preselects the 12-month product so subscribe works
     * before any block is tapped.
     */
    override fun showPrices(list: List<Product>) {
        selectedProductId = "all_languages_12_month"
        val bestOption = list.find { it.productId == "all_languages_12_month" }
        val monthOption = list.find { it.productId == "all_languages_1_month" }

        // Keeps only the text before the first "/" of the unit price. For example, "4,99 €/month"
        // becomes "4,99 €". A missing product leaves both format arguments null.
        binding.three.paymentPrice12Months.text = String.format(context.getString(R.string.payment_price_total_per_month),
            bestOption?.totalPrice,
            bestOption?.pricePerUnitType?.split("/")?.first())

        // Shows the second space-separated word of savingTotal, so "Save 40%" shows "40%". The
        // text needs at least one space, because get(1) throws on a single word.
        binding.three.paymentSavingTotal.text = bestOption?.savingTotal?.split(" ")?.get(1)

        binding.three.paymentPrice1Month.text = String.format(context.getString(R.string.payment_price_per_1_month),
            monthOption?.pricePerUnitType?.split("/")?.first())
    }

    /**
     * Handles a tap on grid slot index for productId. It records the choice, logs its length,
     * enables and recolors the subscribe button, and moves the highlight.
     */
    override fun onOptionSelected(productId: String, index: Int) {
        selectedProductId = productId

        // Turns the product id into a month count. "all_languages_3_month" becomes "3_month",
        // which becomes 3. Unknown ids map to "12_month" and so to 12.
        val length = planLengthLabel(productId).split("_").first().toInt()
        analytics.logEvent(AnalyticsEvent.subscriptionLengthSelected, trackMap = mapOf("subscription_length" to length))

        log("Payment card clicked productId: $productId  index: $index")
        selectButton.isEnabled = true
        if (planVariant == 0L) {
            selectButton.setBackgroundResource(R.drawable.rounded_corner_25_gradient_blue)
        } else {
            selectButton.setBackgroundResource(R.drawable.rounded_corner_25_green)
        }
        highlightPlan(index)
        // Only in variant 0, the tapped card gets a white background unless it is the recommended
        // slot. The comparison uses a fresh recommendedLength(), so when that is null every tapped
        // card turns white.
        if (planVariant == 0L) {
            cards?.forEachIndexed { i, c ->
                if (index == i && index != recommendedLength()) c.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corner_10_white)
            }
        }

        // Tapping the recommended slot marks it selected. Tapping another slot instead keeps the
        // recommended slot's badge visible, so the recommendation stays labeled.
        if (index == recommendedOption) {
            ViewExtensions.setSelected(mPaymentOptions, recommendedOption)
        } else {
            val options = mPaymentOptions
            when (recommendedOption) {
                0 -> ViewExtensions.firstOption(options).badge.visibility = View.VISIBLE
                1 -> ViewExtensions.secondOption(options).badge.visibility = View.VISIBLE
                2 -> ViewExtensions.thirdOption(options).badge.visibility = View.VISIBLE
                3 -> ViewExtensions.fourthOption(options).badge.visibility = View.VISIBLE
            }
        }
        // The else branch logs the twelve-month event for the 12-month id and also for any
        // unrecognized id.
        when (productId) {
            "all_languages_1_month" -> analytics.logEvent(AnalyticsEvent.paymentOneMonthSelected, logToMixpanelAsWell = false)
            "all_languages_3_month" -> analytics.logEvent(AnalyticsEvent.paymentThreeMonthSelected, logToMixpanelAsWell = false)
            "all_languages_6_month" -> analytics.logEvent(AnalyticsEvent.paymentSixMonthSelected, logToMixpanelAsWell = false)
            else -> analytics.logEvent(AnalyticsEvent.paymentTwelveMonthSelected, logToMixpanelAsWell = false)
        }
    }

    /**
     * Binds each known product to its fixed slot, passing this view and the slot index to
     * bindProduct. Unknown ids are ignored, and slots with no matching product are left untouched.
     */
    override fun showProducts(list: List<Product>) {
        val options = mPaymentOptions
        for (option in list) {
            when (option.productId) {
                "all_languages_1_month" -> {
                    ViewExtensions.bindProduct(ViewExtensions.firstOption(options), option, this@PaymentOptionsPresenter, 0)
                    ViewExtensions.bindPosition(ViewExtensions.firstOption(options), 0)
                }
                "all_languages_3_month" -> {
                    ViewExtensions.bindProduct(ViewExtensions.secondOption(options), option, this@PaymentOptionsPresenter, 1)
                    ViewExtensions.bindPosition(ViewExtensions.secondOption(options), 1)
                }
                "all_languages_6_month" -> {
                    ViewExtensions.bindProduct(ViewExtensions.thirdOption(options), option, this@PaymentOptionsPresenter, 2)
                    ViewExtensions.bindPosition(ViewExtensions.thirdOption(options), 2)
                }
                "all_languages_12_month" -> {
                    ViewExtensions.bindProduct(ViewExtensions.fourthOption(options), option, this@PaymentOptionsPresenter, 3)
                    ViewExtensions.bindPosition(ViewExtensions.fourthOption(options), 3)
                }
            }
        }
    }

    override fun setListener(presenter: PaymentPresenter?) {
        listener = presenter
    }

    /**
     * Third layout only. With a trial, it shows the trial texts and the free-trial button label.
     * Without one, it shows the no-trial holder and tightens the layout.
     */
    override fun setFreeTrial(freeTrial: Boolean) {
        val parent = binding.three
        hasFreeTrial = freeTrial
        if (freeTrial) {
            parent.paymentNoTrialHolder.hide()

            parent.payment7DayTrial.show()
            parent.paymentPriceNoTrial.show()
            parent.payment12MonthsDescription.show()

            parent.paymentSubscribeBtn.text = context.getString(R.string.payment_start_free_trial)
        } else {
            parent.paymentNoTrialHolder.show()

            parent.payment7DayTrial.hide()
            parent.paymentPriceNoTrial.hide()
            // gone rather than hide, so the 12-month description stops taking space and the
            // no-trial arrangement can close up.
            parent.payment12MonthsDescription.gone()

            parent.paymentSubscribeBtn.text = context.getString(R.string.payment_go_premium)

            // Centers the most-popular label vertically on the 12-month price by constraining its
            // top and bottom to that view.
            val mostPopularParams = parent.paymentMostPopular.layoutParams as ConstraintLayout.LayoutParams
            mostPopularParams.topToTop = parent.paymentPrice12Months.id
            mostPopularParams.bottomToBottom = parent.paymentPrice12Months.id
            parent.paymentMostPopular.layoutParams = mostPopularParams
            // Margins are given in dp and converted to pixels for this context's display.
            parent.paymentSavingTotal.updateMargin { bottomMargin = dp(4, context) }
            parent.paymentSaveTv.updateMargin { topMargin = dp(0, context) }
            parent.paymentMostPopular.updateMargin { topMargin = dp(0, context) }
            parent.paymentDuration1.updateMargin { topMargin = dp(18, context) }
            parent.paymentDuration2.updateMargin { topMargin = dp(18, context) }
            parent.paymentBlock1.updateMargin { topMargin = dp(0, context) }
        }
    }

    // Applies margin changes; fails when the parent layout has no margin support.
    private inline fun View.updateMargin(block: ViewGroup.MarginLayoutParams.() -> Unit) {
        // The check runs before the cast so that a parent without margin support fails with a
        // clear message.
        if (layoutParams !is ViewGroup.MarginLayoutParams) {
            throw IllegalStateException("Parent layout doesn't support margins")
        }
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.block()
        // Assigning layoutParams back makes the view apply the edited margins.
        layoutParams = params
    }

    /**
     * Swaps the third layout's two descriptions. A 12-month tap while the 1-month text is showing
     * slides the 12-month text in from above and pushes the 1-month text down and out. A 1-month
     * tap while it is hidden does the reverse. A tap on the block already described does nothing.
     */
    fun animateDescription(productId: String) {
        val parent = binding.three
        val lowerLayout = parent.payment1MonthDescription
        val upperLayout = parent.payment12MonthsDescription
        if (productId == "all_languages_12_month") {
            if (descriptionVisible) {
                // The incoming view must be visible before its animation starts. Its alpha
                // animator goes from the current alpha to 1.
                upperLayout.show()

                val translationY2 = ObjectAnimator.ofFloat(upperLayout, "translationY",
                    -upperLayout.height.toFloat(),
                    0f)
                // Single-value animators start from the property's current value, so this fades
                // from the present alpha to fully opaque.
                val alpha2 = ObjectAnimator.ofFloat(upperLayout, "alpha", 1f)

                val translationY1 = ObjectAnimator.ofFloat(lowerLayout, "translationY",
                    0f,
                    lowerLayout.height.toFloat())
                val alpha1 = ObjectAnimator.ofFloat(lowerLayout, "alpha", 0f)
                playAnimations(translationY1,
                    translationY2,
                    alpha1,
                    alpha2,
                    lowerLayout,
                    descriptionVisible.not())
            }
        } else {
            if (!descriptionVisible) {
                val translationY2 = ObjectAnimator.ofFloat(upperLayout,
                    "translationY",
                    0f,
                    -upperLayout.height.toFloat())
                val alpha2 = ObjectAnimator.ofFloat(upperLayout, "alpha", 0f)

                // Starts fully transparent so the 1-month text does not flash before fading in.
                lowerLayout.alpha = 0f
                lowerLayout.show()

                val translationY1 = ObjectAnimator.ofFloat(lowerLayout,
                    "translationY",
                    lowerLayout.height.toFloat(),
                    0f)
                val alpha1 = ObjectAnimator.ofFloat(lowerLayout, "alpha", 1f)
                playAnimations(translationY1,
                    translationY2,
                    alpha1,
                    alpha2,
                    upperLayout,
                    descriptionVisible.not())
            }
        }
    }

    /**
     * Maps a product id to its length label. Any id other than the 1, 3 and 6 month ones becomes
     * "12_month".
     */
    fun planLengthLabel(productId: String) =
        when (productId) {
            "all_languages_1_month" -> "1_month"
            "all_languages_3_month" -> "3_month"
            "all_languages_6_month" -> "6_month"
            else -> "12_month"
        }

    /**
     * Maps the remote month count to a grid slot: 1→0, 3→1, 6→2, 12→3. Any other value, such as 0
     * when the key is unset, gives null.
     */
    fun recommendedLength(): Int? {
        return remoteConfig.config.getLong("recommended_sub_length").let { value ->
            mapOf(1L to 0, 3L to 1, 6L to 2, 12L to 3)[value]
        }
    }

    /**
     * Runs the four animators together for 200 ms with ease-in-out. textVisible is stored as
     * descriptionVisible at start, so a tap during the animation already sees the new state.
     * hideLayout is set gone when the set ends.
     */
    fun playAnimations(
        anim1: ObjectAnimator,
        anim2: ObjectAnimator,
        anim3: ObjectAnimator,
        anim4: ObjectAnimator,
        hideLayout: View,
        textVisible: Boolean,
    ) {
        val animatorSet = AnimatorSet()
        // Each with() ties to the same play() builder, so all four animators start at the same
        // moment.
        animatorSet.play(anim1).with(anim3).with(anim2).with(anim4)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                descriptionVisible = textVisible
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet.duration = 200L
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(HideOnEndListener(hideLayout))
        animatorSet.start()
    }

    /**
     * Collects the grid's views by slot, index 0..3. savingPills has only three entries, for slots
     * 1..3, because the first slot has no saving pill.
     */
    fun bindViews() {
        mPaymentOptions.apply {
            cardBorders = arrayListOf(cardBorder1, cardBorder2, cardBorder3, cardBorder4)

            cellBorders = arrayListOf(cellBorder1, cellBorder2, cellBorder3, cellBorder4)

            savingPills = arrayListOf(paymentSaving2, paymentSaving3, paymentSaving4)

            optionTexts =
                arrayListOf(
                    listOf(paymentDuration1, paymentDurationUnit1, paymentPriceTotal1, paymentPrice1),
                    listOf(paymentDuration2, paymentDurationUnit2, paymentPriceTotal2, paymentPrice2),
                    listOf(paymentDuration3, paymentDurationUnit3, paymentPriceTotal3, paymentPrice3),
                    listOf(paymentDuration4, paymentDurationUnit4, paymentPriceTotal4, paymentPrice4))

            popularLabels = arrayListOf(paymentPopularLabel1, paymentPopularLabel2, paymentPopularLabel3, paymentPopularLabel4)

            cards = arrayListOf(paymentCard1, paymentCard2, paymentCard3, paymentCard4)
        }
    }

    /**
     * Shows only the border at index. The pill index is shifted by one to match savingPills. For
     * example, index 3 shows cardBorder4 and paymentSaving4. Index 0 shows no pill, because i ==
     * -1 never matches.
     */
    fun highlightPlan(index: Int) {
        cardBorders?.forEachIndexed { i, c ->
            if (i == index) {
                c.show()
            } else {
                c.hide()
            }
        }
        savingPills?.forEachIndexed { i, c ->
            if (i == index - 1) {
                c.show()
            } else {
                c.hide()
            }
        }
    }

    /**
     * Makes the whole restore string one clickable span colored with the given color resource.
     */
    fun setRestoreText(color: Int) {
        val restorePurchase = context.getString(R.string.payment_restore_purchase)
        val link = SpannableString(restorePurchase)
        val onRestoreClick = LegalLinkSpan(context, null, false)
        link.setSpan(onRestoreClick, 0, restorePurchase.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val textColor = ContextCompat.getColor(context, color)
        link.setSpan(ForegroundColorSpan(textColor),
            0,
            restorePurchase.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the TextView deliver taps to the clickable span.
        restoreButton.movementMethod = LinkMovementMethod.getInstance()
        restoreButton.text = link
    }

    /**
     * Sets the given view gone when the animation it listens to ends, so the outgoing description
     * stops taking layout space.
     */
    class HideOnEndListener(val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            view.gone()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }
}
