/*
 * Shows a subscription upsell screen: its titles, subtitle and button text come from remote
 * config, chosen by the learner's support language, and a list of preview items is built by the
 * view model. The caller's extras (intent data, chat lesson, skill exercise) are stored in
 * onCreate and passed on unchanged to PaymentActivity when the subscribe button is tapped. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, lets other code close
 * this screen.
 */
package com.raltefen.kaizenlanguages.ui.subscription.subpreview

import analytics.AnalyticsEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.lesson.LessonDto as ChatLesson
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity
import com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity
import app.payment.SubscribePreviewBinding
import app.di.AppComponent
import app.di.ViewModelFactory
import app.model.IntentData
import app.model.Screen
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import pk.RaltefenRemoteSettings
import app.writing.skill.SkillExercise
import sydefen.PreviewAdapter
import sydefen.SydeFenViewModel
import app.tracking.AnalyticsTracker
import util.InjectionUtils
import app.ui.widgets.WindowInsetsListener

class SubscribePreviewActivity : RaltefenBaseActivity() {
    private lateinit var binding: SubscribePreviewBinding

    lateinit var remoteConfigManager: RaltefenRemoteSettings

    lateinit var factory: ViewModelFactory

    private val viewModel: SydeFenViewModel by viewModels { factory }

    lateinit var analytics: AnalyticsTracker

    lateinit var sharedPrefs: AppPreferences

    private var intentData: IntentData? = null
    private var chatLesson: ChatLesson? = null
    private var skillExercise: SkillExercise? = null

    /**
     * Finishes the activity when a broadcast arrives whose action matches ACTION_DESTROY_PREVIEW;
     * broadcasts with any other action, or no intent, are ignored.
     */
    private val destroyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "DESTROY_SUBSCRIPTION_PREVIEW") {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are taken from the app component
        val diComponent = InjectionUtils.component(this) as AppComponent
        remoteConfigManager = diComponent.createRemoteConfigClient()
        analytics = diComponent.analyticsRepository.get()
        sharedPrefs = diComponent.networkMonitor()
        factory = diComponent.viewModelFactory.get()

        binding = SubscribePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)

        // Must stay paired with unregisterReceiver in onDestroy; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerReceiver(destroyReceiver, IntentFilter(ACTION_DESTROY_PREVIEW))

        val extras = intent?.extras
        // Each extra is optional: a missing key yields null, and the null is forwarded to
        // PaymentActivity.
        intentData = extras?.getParcelable("INTENT_DATA")
        chatLesson = extras?.getParcelable("CHAT_LESSON")
        skillExercise = extras?.getParcelable("SKILL_EXERCISE")

        // These events are logged on every onCreate, so a recreated activity logs them again.
        analytics.logEvent(AnalyticsEvent.subscribePreviewSubscribePresented)
        analytics.logEvent(AnalyticsEvent.subscribePreviewFreemiumPresented)
        analytics.logScreenView(Screen.SubscribePreview, Screen.SubscribePreview)

        binding.upsellSubscribeBtnTitle.setOnClickListener { onSubscribeClicked() }
        // The close button goes through onBackPressed, so it gets the same slide-out animation as
        // the system back action.
        binding.upsellCloseBtn.setOnClickListener { onBackPressed() }

        val language = LessonTextHelper.getSupportLanguage(sharedPrefs)
        // Each text uses a separate remote config key per language. For example, "es-MX" reads the
        // key ending in _es_mx, while any other language, including other Spanish variants such as
        // "es-AR", falls back to the key with no suffix. The same three-way choice repeats for the
        // next three views.
        binding.upsellTitle1.text = when (language) {
            "es-ES" -> remoteConfigManager.remoteConfig.getString("subscribe_preview_title_1_es_es")
            "es-MX" -> remoteConfigManager.remoteConfig.getString("subscribe_preview_title_1_es_mx")
            else -> remoteConfigManager.remoteConfig.getString("subscribe_preview_title_1")
        }

        binding.upsellTitle2.text = when (language) {
            "es-ES" -> remoteConfigManager.remoteConfig.getString("subscribe_preview_title_2_es_es")
            "es-MX" -> remoteConfigManager.remoteConfig.getString("subscribe_preview_title_2_es_mx")
            else -> remoteConfigManager.remoteConfig.getString("subscribe_preview_title_2")
        }

        binding.upsellSubtitle.text = when (language) {
            "es-ES" -> remoteConfigManager.remoteConfig.getString("subscribe_preview_subtitle_es_es")
            "es-MX" -> remoteConfigManager.remoteConfig.getString("subscribe_preview_subtitle_es_mx")
            else -> remoteConfigManager.remoteConfig.getString("subscribe_preview_subtitle")
        }

        binding.upsellSubscribeBtnTitle.text = when (language) {
            "es-ES" -> remoteConfigManager.remoteConfig.getString("subscribe_preview_subscribe_button_title_es_es")
            "es-MX" -> remoteConfigManager.remoteConfig.getString("subscribe_preview_subscribe_button_title_es_mx")
            else -> remoteConfigManager.remoteConfig.getString("subscribe_preview_subscribe_button_title")
        }

        // Items are built from the target language variant and target language and copied into a
        // mutable list for the adapter.
        val previewAdapter = PreviewAdapter().apply { items = viewModel.buildPreviewItems(LessonTextHelper.getTargetLanguageVariant(sharedPrefs), LessonTextHelper.getTargetLanguage(sharedPrefs)).toMutableList() }

        binding.upsellRv.apply {
            layoutManager = LinearLayoutManager(this@SubscribePreviewActivity)
            adapter = previewAdapter
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // No enter animation is played, and the closing screen slides out toward the bottom.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    /**
     * This method does not finish the preview, so it stays under PaymentActivity until it is
     * closed by the back action or by the destroy broadcast.
     */
    private fun onSubscribeClicked() {
        analytics.logEvent(AnalyticsEvent.subscribePreviewSubscribePressed)
        startActivity(
            PaymentActivity.createIntent(
                this, intentData?.source, intentData?.logSource, chatLesson, skillExercise
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(destroyReceiver)
    }

    companion object {

        const val ACTION_DESTROY_PREVIEW = "DESTROY_SUBSCRIPTION_PREVIEW"

        /**
         * Packs the arguments into the extras under the same keys that onCreate reads. bodyText is
         * stored as the IntentData source and headerText as its logSource; every argument may be
         * null.
         */
        fun createIntent(
            context: Context,
            bodyText: String? = null,
            headerText: String? = null,
            chatLesson: ChatLesson? = null,
            skillExercise: SkillExercise? = null,
        ): Intent {
            return Intent(context, SubscribePreviewActivity::class.java).apply {
                putExtra(
                    "INTENT_DATA",
                    IntentData(logSource = headerText, source = bodyText)
                )
                putExtra("CHAT_LESSON", chatLesson)
                putExtra("SKILL_EXERCISE", skillExercise)
            }
        }
    }
}
