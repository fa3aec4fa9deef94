/*
 * Shows the go-ad-free upsell screen and routes its two user actions: closing goes back with an
 * exit animation chosen from the launch data, and subscribing forwards to PaymentActivity.
 * onCreate resolves the tracker, preferences and remote settings from the app component, reads the
 * extras that createIntent writes, then builds a GoAdFreePresenter over the view binding. The
 * presenter calls back into onClose and onSkip. Its listener is set in onStart and cleared in
 * onStop, which ties it to the visible part of the lifecycle.
 */
package com.raltefen.kaizenlanguages.ui.ad.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import analytics.AnalyticsEvent
import app.listeners.GoAdFreePresenter
import app.listeners.ListenerHolder as GoAdFreePresenterContract
import app.listeners.CloseListener as GoAdFreeView
import app.lesson.text.AppPreferences
import app.model.IntentData
import app.tracking.AnalyticsTracker
import app.ui.widgets.WindowInsetsListener
import pk.RaltefenRemoteSettings
import app.lesson.LessonDto
import utils.AppUtils
import app.di.AppComponent
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.ActivityGoAdFreeBinding
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity

class GoAdFreeActivity : RaltefenBaseActivity(), GoAdFreeView {

    lateinit var binding: ActivityGoAdFreeBinding
    /**
     * Launch data from the INTENT_DATA extra. Its source and hideGoAddFreeCloseIcon values drive
     * the back animation and the presenter's close-icon flag, and it stays null when no extras
     * were passed.
     */
    var lessonData: IntentData? = null
    var chatLesson: LessonDto? = null
    var presenter: GoAdFreePresenterContract? = null
    lateinit var analytics: AnalyticsTracker
    lateinit var sharedPrefs: AppPreferences
    lateinit var remoteConfigManager: RaltefenRemoteSettings
    /**
     * section and subscriptionStatus are read from the extras and passed with each subscription
     * analytics event logged on this screen.
     */
    var section: String? = null
    var subscriptionStatus: String? = null

    override fun onClose() {
        // The close event is logged before backing out, because onBackPressed finishes the
        // activity.
        analytics.logSubscriptionEvent(
            AnalyticsEvent.closedGoAdFree,
            section,
            subscriptionStatus,
            null
        )
        onBackPressed()
    }

    override fun onBackPressed() {
        // super finishes the activity first, and overridePendingTransition must follow that call
        // to replace the default exit animation. A null lessonData fails both checks and takes the
        // slide-out-bottom branch.
        super.onBackPressed()
        when {
            // When the screen was opened from the lesson preview, AppUtils runs its extra back
            // handling and the screen then slides down.
            lessonData?.source == "LessonPreviewFragment" -> {
                AppUtils.handleBackNavigation(this)
                overridePendingTransition(0, R.anim.slide_out_bottom)
            }
            // When the close icon was hidden, the screen leaves sideways instead: for example,
            // hideCrossIcon = true in createIntent gives slide_in_left/slide_out_right.
            lessonData?.hideGoAddFreeCloseIcon == true -> {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            else -> {
                overridePendingTransition(0, R.anim.slide_out_bottom)
            }
        }
    }

    override fun onSkip() {
        analytics.logSubscriptionEvent(AnalyticsEvent.tappedSubscribeFromGoAdFree, section, subscriptionStatus, null)
        // Only logSource and source are carried over to payment; the hide-close-icon flag is
        // dropped.
        val data = IntentData(
            logSource = lessonData?.logSource,
            source = lessonData?.source
        )
        val intent = Intent(this, PaymentActivity::class.java).apply {
            putExtra("INTENT_DATA", data)
            putExtra("CHAT_LESSON", chatLesson)
            // The cast selects the Parcelable overload of putExtra, because a bare null would be
            // ambiguous among the overloads.
            putExtra("SKILL_EXERCISE", null as Parcelable?)
        }
        // This screen is finished before payment starts, so it is no longer on the back stack
        // beneath PaymentActivity.
        this.finish()
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = AppUtils.getComponent(this) as AppComponent
        analytics = component.userRepository.get()

        sharedPrefs = component.createNavigator()
        remoteConfigManager = component.createRemoteConfigClient()

        binding = ActivityGoAdFreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)

        // Extras may be missing, in which case all four fields keep their null defaults.
        intent?.extras?.let {
            chatLesson = it.getParcelable("CHAT_LESSON")
            lessonData = it.getParcelable("INTENT_DATA")
            subscriptionStatus = it.getString("SUBSCRIPTION_STATUS")
            section = it.getString("SECTION")
        }
        // The presenter is built after the extras are read because it needs the hide-close-icon
        // flag, which defaults to false when lessonData is null.
        presenter = GoAdFreePresenter(
            binding,
            this,
            lessonData?.hideGoAddFreeCloseIcon ?: false,
            sharedPrefs,
            remoteConfigManager
        )
    }

    companion object {
        fun createIntent(
            context: Context,
            source: String? = null,
            chatLesson: LessonDto? = null,
            hideCrossIcon: Boolean = false,
            section: String? = null,

            subscriptionStatus: String?
        ): Intent {
            // The flag is stored inside IntentData, and onCreate reads it back under the same
            // INTENT_DATA key.
            val data = IntentData(
                source = source,
                hideGoAddFreeCloseIcon = hideCrossIcon
            )
            return Intent(context, GoAdFreeActivity::class.java).apply {
                putExtra("INTENT_DATA", data)
                putExtra("CHAT_LESSON", chatLesson)
                putExtra("SECTION", section)
                putExtra("SUBSCRIPTION_STATUS", null as String?)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter?.setListener(this)
    }

    override fun onStop() {
        super.onStop()
        presenter?.clearListener()
    }
}
