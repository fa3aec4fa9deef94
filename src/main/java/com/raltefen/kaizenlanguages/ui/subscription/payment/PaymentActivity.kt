/*
 * Shows the subscription paywall: it fills the screen from remote config and loads products
 * through PaymentViewModel, then reacts to card taps and billing callbacks. onCreate wires
 * everything in a fixed order: dependencies from the application component, then the view binding,
 * then the LiveData observers, then the click listeners, and finally registration as the billing
 * listener. A card tap stores productId, updates the card highlights and enables the select
 * button. When BillingManager reports success, navigateAfterPurchase reads the IntentData built by
 * createIntent and picks the next screen.
 */
package com.raltefen.kaizenlanguages.ui.subscription.payment

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.domain.models.ScreenName
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity

import databinding.ActivityPaymentBinding

import remoteconfig.RemoteConfigManager

import di.ApplicationComponent
import di.ViewModelFactory

import payment.PaymentCardListener
import payment.PaymentObserver
import payment.PaymentViewModel
import payment.RestorePurchaseClickListener
import payment.SelectButtonClickListener
import payment.cardLabel1
import payment.cardLabel2
import payment.cardLabel3
import payment.cardLabel4
import payment.selectCard

import utils.LinkSpan
import utils.ServiceLocator

import lesson.ChatLesson

import navigation.IntentData

import tracking.Analytics

import progress.UserProgress

import events.AnalyticsEvent

import billing.BillingListener
import billing.BillingManager

import logging.Logger

import extensions.InsetsUtils
import extensions.hide
import extensions.show
import extensions.setDebouncedClick

import listeners.BackButtonListener

import dialogs.ErrorDialog

class PaymentActivity : AppCompatActivity(), PaymentCardListener, BillingListener {

    /**
     * Lazily created on first access, so factory must be assigned before viewModel is touched;
     * onCreate sets factory before calling observePurchases.
     */
    val viewModel: PaymentViewModel by viewModels { factory }

    /**
     * Card index of the recommended subscription, taken from remote config in onCreate;
     * onPaymentCardClicked compares taps against it.
     */
    var selectedIndex = 0
    /**
     * True only when the remote config value is exactly 1.
     */
    var isPayment12MonthTest = false

    lateinit var analytics: Analytics

    /**
     * Navigation context passed in by createIntent; stays null if the extra is missing, in which
     * case navigateAfterPurchase falls to its logging branch.
     */
    var intentData: IntentData? = null

    // Product chosen on the payment cards
    lateinit var productId: String
    /**
     * Becomes non-null only when the caller put a lesson in CHAT_LESSON; its presence decides
     * between chat and exercises after purchase.
     */
    var chatLesson: ChatLesson? = null
    var userProgress: UserProgress? = null

    /**
     * Holds the four card borders in card order 0 to 3, matching the indexes passed to
     * updateCardSelection.
     */
    lateinit var cardBorderViews: ArrayList<View>
    /**
     * Holds three saving labels for cards 1 to 3 only, so list position i belongs to card i + 1.
     */
    lateinit var savingTvList: ArrayList<TextView>
    lateinit var remoteConfigManager: RemoteConfigManager
    lateinit var factory: ViewModelFactory
    lateinit var mResources: Resources
    lateinit var billingManager: BillingManager

    lateinit var binding: ActivityPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All injected fields are filled here, before anything reads them.
        val component = ServiceLocator.getComponent(this) as ApplicationComponent
        remoteConfigManager = component.remoteConfigManager()
        factory = component.viewModelFactory()
        mResources = component.resources()
        billingManager = component.billing()
        analytics = component.analytics()
        component.prepare()

        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            // Lets the content draw behind the system bars; the insets listener set below receives
            // the window insets.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT
        }
        (binding.root as View).setOnApplyWindowInsetsListener(InsetsUtils)

        // Both extras use the keys that createIntent writes.
        intentData = intent?.extras?.getParcelable("INTENT_DATA")
        chatLesson = intent?.extras?.getParcelable("CHAT_LESSON")

        isPayment12MonthTest = remoteConfigManager.firebaseConfig.getLong("payment_12_month_test_on") == 1L

        lifecycle.addObserver(billingManager)
        viewModel.observePurchases()
        // Each LiveData gets its own PaymentObserver bound to this activity, told apart by the
        // integer argument.
        viewModel.products.observe(this, PaymentObserver(this, 0))
        viewModel.loading.observe(this, PaymentObserver(this, 2))
        viewModel.error.observe(this, PaymentObserver(this, 1))
        // Observers are attached before the product request, so the first emitted value is not
        // missed.
        viewModel.getProducts()

        val popularProduct =
            remoteConfigManager.firebaseConfig.getLong("recommended_sub_length")

        // Maps the recommended subscription length in months to its card index
        val map = mapOf(1L to 0, 3L to 1, 6L to 2, 12L to 3)
        // Unknown lengths fall back to the first card, so a config value of 6 selects index 2
        // while 24 selects index 0.
        selectedIndex = (map[popularProduct] ?: 0)

        cardBorderViews = arrayListOf(
            binding.paymentOptions.paymentCardOrangeBorder1,
            binding.paymentOptions.paymentCardOrangeBorder2,
            binding.paymentOptions.paymentCardOrangeBorder3,
            binding.paymentOptions.paymentCardOrangeBorder4
        )
        savingTvList = arrayListOf(
            binding.paymentOptions.paymentSaving2,
            binding.paymentOptions.paymentSaving3,
            binding.paymentOptions.paymentSaving4
        )

        val spannableString  =
            SpannableString(resources.getString(R.string.payment_restore_purchase))
        // The link span and the color span cover the whole restore text, so the entire string is
        // clickable and drawn in raltefen_black.
        spannableString.setSpan(
            LinkSpan(this, null, false),
            0,
            resources.getString(R.string.payment_restore_purchase).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.raltefen_black)),
            0,
            resources.getString(R.string.payment_restore_purchase).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.paymentRestorePurchase.movementMethod = LinkMovementMethod.getInstance()
        binding.paymentRestorePurchase.text = spannableString

        val paymentTitle = remoteConfigManager.firebaseConfig.getString("payment_title")
        binding.paymentTitle1.text = paymentTitle

        val imageId = remoteConfigManager.firebaseConfig.getString("payment_image")
        // Looks up a drawable by the name held in remote config; getIdentifier returns 0 when no
        // drawable has that name.
        binding.paymentImv.setImageResource(
            resources.getIdentifier(
                imageId,
                "drawable",
                packageName
            )
        )

        binding.paymentRestorePurchase.setDebouncedClick(listener = RestorePurchaseClickListener(this))
        binding.paymentSelectBtn.setDebouncedClick(listener = SelectButtonClickListener(this))

        binding.paymentCloseBtn.setOnClickListener(BackButtonListener(this))

        // Checks previousActivity, which createIntent fills from currentScreen, not from source.
        if (intentData?.previousActivity == "LessonActivity") {
            analytics.logEvent(AnalyticsEvent.subscribeButtonOpenedFromConversationSelectionVC, logOnce = false)
        }

        analytics.trackScreen(ScreenName.Payment, ScreenName.Payment)
        analytics.logEvent(AnalyticsEvent.paymentPagePresented)

        // Registered last, once the binding and the fields used by the billing callbacks exist.
        billingManager.setListener(this)
    }

    override fun onBackPressed() {
        // The exit event is logged after the default back handling has started.
        super.onBackPressed()
        analytics.logEvent(AnalyticsEvent.paymentExitButtonPressed)
    }

    /**
     * Any id other than the 1, 3 and 6 month ids maps to the 12 month label, including unknown
     * ids.
     */
    fun getDurationLabel(productId: String) = when (productId) {
        "all_languages_1_month" -> "1_month"
        "all_languages_3_month" -> "3_month"
        "all_languages_6_month" -> "6_month"
        else -> "12_month"
    }

    /**
     * Shows only the border of the tapped card and hides all others. Saving labels are offset by
     * one: index 0 shows no saving label, and index 3 shows savingTvList[2].
     */
    fun updateCardSelection(index: Int) {
        cardBorderViews.forEachIndexed { i, view ->
            if (i == index) view.show() else view.hide()
        }

        savingTvList.forEachIndexed { i, view ->
            if (i == index - 1) view.show() else view.hide()
        }
    }

    /**
     * PaymentCardListener Functions
     */
    override fun onPaymentCardClicked(productId: String, index: Int) {
        // Stored for onPurchaseSuccess, which formats the duration label from it.
        this.productId = productId

        // Takes the number before the underscore, so "all_languages_6_month" gives "6_month" and
        // then 6.
        val durationKey = getDurationLabel(productId).split("_").first()
        val length = durationKey.toInt()
        val eventParameters = mapOf("subscription_length" to length)
        analytics.logEvent(AnalyticsEvent.subscriptionLengthSelected, params = eventParameters)

        Logger.log("Payment card clicked productId: " + productId + "  index: " + index)
        // Tapping the recommended card calls selectCard on it. Tapping any other card makes the
        // popular label visible on the recommended card instead.
        if (index == selectedIndex) {
            binding.paymentOptions.selectCard(selectedIndex)
        } else {
            when(selectedIndex){
                0 -> binding.paymentOptions.cardLabel1().popularLabel.visibility = View.VISIBLE
                1 -> binding.paymentOptions.cardLabel2().popularLabel.visibility = View.VISIBLE
                2 -> binding.paymentOptions.cardLabel3().popularLabel.visibility  = View.VISIBLE
                3 -> binding.paymentOptions.cardLabel4().popularLabel.visibility  = View.VISIBLE
            }
        }

        // Enabled on the first card tap.
        binding.paymentSelectBtn.isEnabled = true
        binding.paymentSelectBtn.setBackgroundResource(R.drawable.rounded_corner_25_gradient_blue)
        updateCardSelection(index)

        when (productId) {
            "all_languages_1_month" -> analytics.logEvent(AnalyticsEvent.paymentOneMonthSelected, logOnce = false)
            "all_languages_3_month" -> analytics.logEvent(AnalyticsEvent.paymentThreeMonthSelected, logOnce = false)
            "all_languages_6_month" -> analytics.logEvent(AnalyticsEvent.paymentSixMonthSelected, logOnce = false)
            else -> analytics.logEvent(AnalyticsEvent.paymentTwelveMonthSelected, logOnce = false)
        }
    }

    /**
     * BillingListener Functions
     */
    override fun onPurchaseLoading() {
        Logger.log("onPurchaseLoading")
        analytics.logEvent(AnalyticsEvent.IAPTransactionPurchasing)
        // The loading overlay stays visible until success hides it or the user takes the error
        // dialog's negative action.
        binding.paymentLoadingContainer.show()
    }

    override fun onPurchaseSuccess() {
        Logger.log("onPurchaseSuccess")

        if (intentData?.previousActivity == "ChatActivity") {
            analytics.logEvent(AnalyticsEvent.chatUserDidSubscribe, logOnce = false)
        }

        analytics.logEvent(AnalyticsEvent.IAPTransactionSuccess)
        analytics.logEvent(AnalyticsEvent.IAPTransactionSuccessful)
        analytics.logEvent(AnalyticsEvent.IAPUserDidSubscribe)
        // Formats user_did_pay with the duration label, for example "3_month". This needs
        // productId to have been set by a card tap.
        analytics.logEvent(
            message = String.format(
                mResources.getString(R.string.user_did_pay),
                getDurationLabel(productId)
            )
        )
        binding.paymentLoadingContainer.hide()

        ServiceLocator.trackMessage(this, "Successful Transaction")

        navigateAfterPurchase()
    }

    override fun onPurchaseFailed() {
        Logger.log("onPurchaseFailed")
        analytics.logEvent(AnalyticsEvent.IAPTransactionFailed)
        // The loading overlay is hidden only from the dialog's negative action, not when the
        // dialog is shown.
        ErrorDialog(
            context = this,
            titleRes = R.string.purchase_error_title,
            bodyRes = R.string.purchase_error_body,
            actionText = getString(R.string.purchase_error_action),
            negativeAction = { dialog ->
                binding.paymentLoadingContainer.hide()
                dialog.dismiss()
            }).show()
    }

    fun navigateAfterPurchase() {
        // Branches are tested in order, so ChatActivity or LessonPreviewFragment sources go to
        // chat when a lesson exists and to exercises when it does not. ProfileFragment and
        // ChatMenu return to existing screens with FLAG_ACTIVITY_CLEAR_TOP. This switch reads
        // previousScreen, which createIntent fills from source.
        when {
            (intentData?.previousScreen == "ChatActivity" || intentData?.previousScreen == "LessonPreviewFragment") && chatLesson != null -> {
                openChatAfterPurchase()
            }
            (intentData?.previousScreen == "ChatActivity" || intentData?.previousScreen == "LessonPreviewFragment") && chatLesson == null -> {
                openExercisesAfterPurchase()
            }
            intentData?.previousScreen == "ExercisesFragment" -> {
                openExercisesAfterPurchase()
            }
            intentData?.previousScreen == "LessonActivity" -> {
                openChatAfterPurchase()
            }
            intentData?.previousScreen == "ProfileFragment" -> {
                val home = Intent(this@PaymentActivity, MainActivity::class.java)
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(home)
            }

            intentData?.previousScreen == "ChatMenu" -> {
                // ChatMenu opens the chat with empty navigation data and explicit null lesson and
                // progress extras, not the current lesson.
                val intentData = IntentData(previousActivity = null, previousScreen = null, lessonNumber = null)
                val intent = Intent(this@PaymentActivity, ChatActivity::class.java)
                intent.putExtra("INTENT_DATA", intentData)
                intent.putExtra("CHAT_LESSON", null as Parcelable?)
                intent.putExtra("USER_PROGRESS", null as Parcelable?)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            else -> {
                Logger.log("PaymentActivity Unknown source on Successful Payment")
            }
        }
    }

    fun openChatAfterPurchase() {
        // Both broadcasts are sent before the chat starts.
        sendBroadcast(Intent("DESTROY_SUBSCRIPTION_PREVIEW"))
        sendBroadcast(Intent("DESTROY_FREE_DAILY_LESSONS"))

        // previousScreen is carried over only for LessonPreviewFragment and is null for every
        // other source. lessonNumber comes from the current lesson, if any.
        val newIntentData = IntentData(
            previousActivity = null,
            previousScreen = if (intentData?.previousScreen == "LessonPreviewFragment" && intentData != null) {
                intentData?.previousScreen
            } else null,
            lessonNumber = chatLesson?.lessonNumber
        )
        val newChatLesson = chatLesson
        val newUserProgress = userProgress

        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("INTENT_DATA", newIntentData)
        intent.putExtra("CHAT_LESSON", newChatLesson)
        intent.putExtra("USER_PROGRESS", newUserProgress)

        // This activity finishes before the chat activity is started, so the chat does not return
        // here on back.
        finish()

        startActivity(intent)
    }

    fun openExercisesAfterPurchase() {
        // Logged on every route into exercises, including ChatActivity and LessonPreviewFragment
        // sources that have no lesson.
        analytics.logEvent(AnalyticsEvent.userSubscribedFromExercises)

        sendBroadcast(Intent("DESTROY_SUBSCRIPTION_PREVIEW"))
        sendBroadcast(Intent("DESTROY_FREE_DAILY_LESSONS"))

        val newIntentData = IntentData(
            previousScreen = intentData?.previousScreen,
            hasSession = intentData?.hasSession ?: false
        )
        val intent = Intent(this, ExercisesSessionActivity::class.java)
        intent.putExtra("INTENT_DATA", newIntentData)

        startActivity(intent)
        finish()

        // Called after startActivity and finish, so the slide animation applies to this switch.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    companion object {
        fun createIntent(
            context: Context,
            source: String? = null,
            currentScreen: String?,
            lesson: ChatLesson?
        ): Intent {
            // currentScreen becomes previousActivity, which drives the analytics check in
            // onCreate. source becomes previousScreen, which drives navigateAfterPurchase.
            val newIntentData = IntentData(previousActivity = currentScreen, previousScreen = source)
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("INTENT_DATA", newIntentData)
            intent.putExtra("CHAT_LESSON", lesson)
            return intent
        }
    }
}
