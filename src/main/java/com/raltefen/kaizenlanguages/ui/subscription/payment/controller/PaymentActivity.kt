/*
 * Shows the subscription payment screen and routes the user onward once a purchase or restore
 * succeeds. createIntent packs the opening context (IntentData, an optional chat lesson and an
 * optional skill exercise) into extras, and onCreate reads them back under the same keys. onCreate
 * also takes a remote-config variant that sets both the entry animation and how products are
 * shown. It then builds PaymentOptionsPresenter as the view and observes the view model's product,
 * restore and tutor LiveData. The presenter reaches back through the click methods only between
 * onStart and onStop, and the purchase callbacks drive the loading state, the error dialog and
 * navigateAfterPurchase.
 */
package com.raltefen.kaizenlanguages.ui.subscription.payment.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity
import com.raltefen.kaizenlanguages.ui.writing.kanawriting.controller.KanaWritingActivity
import app.billing.BillingManager
import payment.ui.PurchaseCallbacks
import databinding.ActivityPaymentBinding
import app.di.ViewModelFactory
import app.dialog.DialogBuilder
import analytics.AnalyticsEvent
import extensions.appComponent
import extensions.closeScreen
import app.lesson.text.AppPreferences
import helpers.SubscriptionHelper
import app.lesson.LessonDto
import logging.AppLogger
import app.model.IntentData
import app.model.Screen
import payment.ui.PaymentMvcView
import payment.ui.PaymentOptionsPresenter
import payment.ui.PaymentPresenter
import paymentviewmodel.PaymentViewModel
import progress.UserProgress
import pk.RaltefenRemoteSettings
import app.writing.skill.SkillExercise
import app.tracking.AnalyticsTracker
import javax.inject.Inject

class PaymentActivity : RaltefenBaseActivity(), PurchaseCallbacks, PaymentPresenter {

    /**
     * The extra keys written here must match the ones onCreate reads. Arguments left at their null
     * defaults are still written and come back as null.
     */
    companion object PaymentIntentBuilder {
        fun createIntent(
            context: Context,
            source: String? = null,
            logSource: String? = null,
            chatLesson: LessonDto? = null,
            skillExercise: SkillExercise? = null
        ): Intent {
            val intentData = IntentData(source = source, logSource = logSource)
            return Intent(context, PaymentActivity::class.java).apply {
                putExtra("INTENT_DATA", intentData)
                putExtra("CHAT_LESSON", chatLesson)
                putExtra("SKILL_EXERCISE", skillExercise)
            }
        }
    }

    @Inject
    lateinit var remoteConfigManager: RaltefenRemoteSettings

    @Inject
    lateinit var sharedPrefs: AppPreferences
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var mResources: Resources

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * The view model is created lazily with the injected factory, so it must not be touched before
     * inject runs in onCreate.
     */
    private val viewModel: PaymentViewModel by viewModels { factory }
    @Inject
    lateinit var billingManager: BillingManager
    lateinit var mvcView: PaymentMvcView

    lateinit var binding: ActivityPaymentBinding

    private var chatLesson: LessonDto? = null
    private var skillExercise: SkillExercise? = null
    /**
     * Passed on as USER_PROGRESS when the LessonFragment branch opens ChatActivity with a lesson.
     */
    var userProgress: UserProgress? = null

    private var intentData: IntentData? = null
    // Remote-config variant of the payment page
    @JvmField var paymentVariation: Long = 2

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before the remote-config read below and before the lazy view model
        // is first used, or the lateinit fields throw.
        appComponent().inject(this)

        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This replaces the default of 2. Only 0 gets the sideways entry, and every other value, 1
        // included, gets the bottom-sheet entry.
        paymentVariation = remoteConfigManager.remoteConfig.getLong("payment_page_variation")
        when (paymentVariation) {
            0L -> showDialogVariantOne()
            else -> showDialogVariantTwo()
        }

        val extras = intent?.extras
        intentData = extras?.getParcelable("INTENT_DATA")
        chatLesson = extras?.getParcelable("CHAT_LESSON")
        skillExercise = extras?.getParcelable("SKILL_EXERCISE")

        // The billing manager gets this activity as its view before products are refreshed, so its
        // purchase callbacks land in the methods below.
        billingManager.setView(this)
        billingManager.refreshProducts()

        // The presenter receives the variant so it can lay the page out to match the products or
        // prices it will be asked to show.
        mvcView = PaymentOptionsPresenter(binding, remoteConfigManager, this,
            analytics, sharedPrefs, mResources, paymentVariation)

        with(viewModel) {
            observeSubscriptionChanges()
            // Variants 0 and 1 show full products and any other value shows prices. For example, a
            // remote value of 2 calls showPrices.
            productsLiveData.observe(this@PaymentActivity) { if (paymentVariation == 0L || paymentVariation == 1L) mvcView.showProducts(it) else mvcView.showPrices(it) }
            // A successful restore takes the same path as a purchase, including navigation. A
            // failed restore only tells the view, with no error object.
            purchasesLiveData.observe(this@PaymentActivity) { restored -> if (restored) onPurchaseSuccess() else mvcView.onPurchaseFailed(null) }
            tutorsLiveData.observe(this@PaymentActivity) { mvcView.setFreeTrial(it) }
            loadProducts()
        }

        // Only a LessonFragment log source adds this extra event, with the secondary logging flag
        // off.
        if (intentData?.logSource == "LessonFragment") {
            analytics.logEvent(AnalyticsEvent.subscribeButtonOpenedFromConversationSelectionVC, logToMixpanelAsWell = false)
        }

        analytics.logScreenView(Screen.Payment, Screen.Payment)
        analytics.logEvent(AnalyticsEvent.paymentPagePresented)
    }

    /** Variant one opens like a screen, sliding in sideways. */
    private fun showDialogVariantOne() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_hold)
    }

    /** Every other variant opens like a sheet, sliding up from the bottom (and leaves downwards, see onBackPressed). */
    private fun showDialogVariantTwo() {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    public override fun onStart() {
        super.onStart()
        // Because the listener is only attached while the screen is started, presenter clicks made
        // after onStop do not reach the activity.
        mvcView.setListener(this)
    }

    public override fun onStop() {
        super.onStop()
        mvcView.clearListener()
    }

    override fun onRestorePurchaseClicked() {
        viewModel.restorePurchases()
    }

    override fun onSubscribeClicked(productId: String) {
        viewModel.startPurchase(productId, this)
    }

    override fun onCloseClicked() {
        // Closing goes through onBackPressed so that the exit event and the exit animation apply
        // here too.
        onBackPressed()
    }

    override fun onPurchaseLoading() {
        AppLogger.log("onPurchaseLoading")
        analytics.logEvent(AnalyticsEvent.IAPTransactionPurchasing)
        mvcView.showLoading()
    }

    override fun onPurchaseFailed() {
        AppLogger.log("onPurchaseFailed")
        analytics.logEvent(AnalyticsEvent.IAPTransactionFailed)

        // The lambda passed to the dialog hides the loading indicator before dismissing. The
        // spinner shown by onPurchaseLoading therefore stays until the user acknowledges the
        // error.
        getString(R.string.purchase_error_action).let { content ->
            DialogBuilder(
                this@PaymentActivity,
                R.string.purchase_error_title,
                R.string.purchase_error_body,
                null,
                null,
                content,
                null,
                { dialog: DialogInterface ->
                    mvcView.hideLoading()
                    dialog.dismiss()
                },
                null,
                null
            ).builder.show()
        }
    }

    override fun onPurchaseSuccess() {
        AppLogger.log("onPurchaseSuccess")

        // The subscribe event is sent only when the log source is ChatActivity, with the secondary
        // logging flag off.
        if (intentData?.logSource == "ChatActivity") {
            analytics.logEvent(AnalyticsEvent.chatUserDidSubscribe, logToMixpanelAsWell = false)
        }

        // The view is updated before navigating, because navigation may finish this activity or
        // start another.
        mvcView.onPurchaseSuccess()
        navigateAfterPurchase()
    }

    override fun onBackPressed() {
        analytics.logEvent(AnalyticsEvent.paymentExitButtonPressed)
        // A LessonPreviewFragment source closes with a sideways exit. Every other source uses the
        // default back handling, and only variant 2 adds the slide-down exit to match its
        // bottom-sheet entry.
        when {
            intentData?.source == "LessonPreviewFragment" -> {
                closeScreen().also {
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }
            }
            else -> {
                super.onBackPressed()
                if (paymentVariation == 2L) {
                    overridePendingTransition(0, R.anim.slide_out_bottom)
                }
            }
        }
    }

    /**
     * Opens the exercises session after broadcasting the two named destroy actions, so that any
     * screens listening for them can close.
     */
    private fun openExercisesSession() {
        analytics.logEvent(AnalyticsEvent.userSubscribedFromExercises)
        sendBroadcast(Intent("DESTROY_SUBSCRIPTION_PREVIEW"))
        sendBroadcast(Intent("DESTROY_FREE_DAILY_LESSONS"))

        val source = intentData?.source
        // This falls back to false when no intent data arrived.
        val exercisesAfterLesson = intentData?.exercisesAfterLesson ?: false
        // This local shadows the field and carries only the source and the after-lesson flag.
        val intentData = IntentData(
            null,
            null,
            source = source,
            exercisesAfterLesson = exercisesAfterLesson
        )

        Intent(this, ExercisesSessionActivity::class.java).apply {
            putExtra("INTENT_DATA", intentData)
        }.also { intent ->
            startActivity(intent)
            // Finishing right after the start keeps the payment screen out of the back stack
            // behind the exercises.
            finish()
        }
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_hold)
    }

    /**
     * The outer checks handle the two sources that come with a chat lesson: LessonPreviewFragment
     * just closes and ChatActivity opens main. The inner checks cover everything else. For
     * example, ChatActivity without a lesson opens exercises, and ExercisesSession returns back,
     * first destroying free daily lessons unless the remote config grants unlimited lessons.
     */
    fun navigateAfterPurchase() {
        when {
            intentData?.source == "LessonPreviewFragment" &&
            chatLesson != null -> {
                closeScreen()
            }
            intentData?.source == "ChatActivity" &&
            chatLesson != null -> { openMainActivity() }
            else -> {
                when {
                    intentData?.source == "ChatActivity" &&
                            chatLesson == null -> openExercisesSession()
                    intentData?.source == "LessonPreviewFragment" &&
                            chatLesson == null -> openExercisesSession()
                    intentData?.source == "ExercisesFragment" -> {
                        openExercisesSession()
                    }
                    intentData?.source == "ExercisesSession"
                            && SubscriptionHelper.hasUnlimitedDailyLessons(remoteConfigManager) -> {
                        // Going back here also logs the exit-button event, because onBackPressed
                        // logs it.
                        onBackPressed()
                    }
                    intentData?.source == "ExercisesSession"
                            && !SubscriptionHelper.hasUnlimitedDailyLessons(remoteConfigManager) -> {
                        sendBroadcast(Intent("DESTROY_FREE_DAILY_LESSONS"))
                        onBackPressed()
                    }
                    intentData?.source == "LessonFragment"
                            && chatLesson != null -> {

                        sendBroadcast(Intent("DESTROY_SUBSCRIPTION_PREVIEW"))
                        sendBroadcast(Intent("DESTROY_FREE_DAILY_LESSONS"))
                        val source =
                            when {
                                intentData?.source == "LessonPreviewFragment" ->
                                    intentData?.source
                                else -> null
                            }
                        // The lesson number is copied into the chat's intent data, and the lesson
                        // itself is sent as well.
                        val lessonNumber = chatLesson?.lessonNumber
                        val chatIntentData = IntentData(
                            logSource = null,
                            source = source,
                            lessonNumber = lessonNumber
                        )

                        val intent = Intent(this, ChatActivity::class.java).apply {
                            putExtra("INTENT_DATA", chatIntentData)
                            putExtra("CHAT_LESSON", chatLesson)
                            putExtra("USER_PROGRESS", userProgress)
                        }
                        finish()
                        startActivity(intent)
                    }
                    intentData?.source == "LessonFragment"
                            && chatLesson == null-> {
                        openMainActivity()
                    }
                    intentData?.source == "SelectKanaActivity" -> {
                        sendBroadcast(Intent("DESTROY_FREE_DAILY_LESSONS"))
                        val intent = Intent(this, KanaWritingActivity::class.java).apply {
                            putExtra("SKILL_EXERCISE", skillExercise)
                            // The cast picks the String overload of putExtra so that an explicit
                            // null card source is stored.
                            putExtra("CARD_SOURCE", null as String?)
                        }
                        finish()
                        startActivity(intent)
                    }
                    intentData?.source == "ProfileFragment" -> {
                        openMainActivity()
                    }
                    intentData?.source == "ChatMenu" -> {
                        val intentData = IntentData(
                            logSource = null,
                            source = null,
                            lessonNumber = null
                        )
                        val intent = Intent(this, ChatActivity::class.java).apply {
                            putExtra("INTENT_DATA", intentData)
                            // The casts pick the Parcelable overload of putExtra for the null
                            // values. CLEAR_TOP reuses a ChatActivity that is already in the task,
                            // and this activity is not finished explicitly.
                            putExtra("CHAT_LESSON", null as Parcelable?)
                            putExtra("USER_PROGRESS", null as Parcelable?)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(intent)
                    }
                    intentData?.source == "KanaWritingActivity" -> {
                        onBackPressed()
                    }
                    else -> {
                        // With an unknown or missing source, or no intent data at all, the success
                        // is only logged and the payment screen stays open.
                        AppLogger.log("PaymentActivity Unknown source on Successful Payment")
                    }
                }
            }
        }
    }

    /**
     * With CLEAR_TOP, if MainActivity is already in the task, the activities above it, this one
     * included, are removed.
     */
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
