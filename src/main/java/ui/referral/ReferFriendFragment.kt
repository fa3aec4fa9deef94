/*
 * Shows the refer-a-friend screen and shares an invite by e-mail, text message or WhatsApp.
 * onCreateView pulls remote settings, resources and the analytics tracker from the app component.
 * onViewCreated then reads the user name and invite code from the arguments before wiring the
 * buttons, so shareReferral can only be triggered after both have run. Each share fills
 * remote-config templates, starts an activity, and logs a success or error event.
 */
package ui.referral

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ads.ReferFriendBinding
import app.di.AppComponent
import app.model.Screen
import app.tracking.AnalyticsTracker
import app.ui.widgets.WindowInsetsListener
import analytics.AnalyticsEvent
import utils.AppUtils
import com.raltefen.kaizenlanguages.R
import config.RemoteSettings

class ReferFriendFragment : Fragment() {
    /**
     * analytics, mResources and remoteConfigManager are lateinit and set in onCreateView; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsTracker
    lateinit var mResources: Resources
    private lateinit var remoteConfigManager: RemoteSettings
    private lateinit var binding: ReferFriendBinding

    /**
     * Both stay null if the matching argument key is absent; String.format then renders them as
     * the text null.
     */
    private var userName: String? = null
    private var inviteCode: String? = null
    companion object {
        const val SHARE_METHOD_NONE = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Dependencies are fetched here, before onViewCreated wires any button, so they are ready
        // by the first tap.
        val component = AppUtils.getAppComponent(this) as AppComponent
        remoteConfigManager = component.createRemoteConfigClient()
        mResources = component.resources()
        analytics = component.userRepositoryProvider.get()

        binding = ReferFriendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        userName = requireArguments().getString("USER_NAME")
        inviteCode = requireArguments().getString("INVITE_CODE")
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener)

        // LAYOUT_FULLSCREEN lets content draw under the status bar and LIGHT_STATUS_BAR requests
        // dark status bar icons; the assignment replaces any flags previously set on the decor
        // view.
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity?.window?.decorView?.systemUiVisibility = uiOptions

        binding.referCloseBtn.setOnClickListener {
            // Closes through the activity's back handling; nothing happens if the fragment has no
            // activity.
            activity?.onBackPressed()
        }

        binding.referEmailButton.setOnClickListener {
            shareReferral(1)
        }
        binding.referWhatsUpButton.setOnClickListener {
            shareReferral(3)
        }

        binding.referTextButton.setOnClickListener {
            shareReferral(2)
        }
        val screenName = Screen.ReferAFriend
        analytics.logScreenView(screenName, Screen.MainActivity)
    }

    // 1 = e-mail, 2 = text message, 3 = WhatsApp
    fun shareReferral(shareMethod: Int) {
        // The subject template gets only the user name; the message template gets the user name
        // and then the invite code, so its placeholders must follow that order.
        var subjectString = remoteConfigManager.remoteConfig.getString("email_referral_subject")
        subjectString = String.format(subjectString, userName)
        val messageText = remoteConfigManager.remoteConfig.getString("referral_message_text")
        val referralText = String.format(messageText, userName, inviteCode)

        // Cleared only after startActivity returns. An ActivityNotFoundException leaves it true,
        // so the error event is logged instead of the success one. Other exceptions are not
        // caught.
        var isFailed = true
        // Values other than 0 to 3 match no branch, so nothing is shared or logged.
        when(shareMethod) {
            1 -> {
                try {
                    val email = Intent(Intent.ACTION_SEND)
                    email.type = "text/plain"
                    email.putExtra(Intent.EXTRA_TEXT, referralText)
                    email.putExtra(Intent.EXTRA_SUBJECT, subjectString)
                    startActivity(email)
                    isFailed = false
                } catch (e: ActivityNotFoundException) {
                    val error = mResources.getString(R.string.referral_email_error)
                    activity?.let {
                        AppUtils.showToast(it, error)
                    }
                }
                if (isFailed) {
                    analytics.logEvent(AnalyticsEvent.referralEmailError)
                } else {
                    analytics.logEvent(AnalyticsEvent.didOpenEmailForReferral)
                }
            }
            2 -> {
                try {
                    // Uses ACTION_VIEW with the sms_body extra and an MMS/SMS MIME type instead of
                    // ACTION_SEND. For example, on a device with no matching app the toast shows
                    // and referralMessageError is logged, not didOpenMessagesForReferral.
                    val textMsg = Intent(Intent.ACTION_VIEW)
                    textMsg.putExtra("sms_body", referralText)
                    textMsg.type = "vnd.android-dir/mms-sms"
                    startActivity(textMsg)
                    isFailed = false
                } catch (e: ActivityNotFoundException) {
                    val error = mResources.getString(R.string.referral_email_error)
                    activity?.let {
                        AppUtils.showToast(it, error)
                    }
                }
                if (isFailed) {
                    analytics.logEvent(AnalyticsEvent.referralMessageError, logToMixpanelAsWell = false)
                } else {
                    analytics.logEvent(AnalyticsEvent.didOpenMessagesForReferral)
                }
            }
            3 -> {
                try {
                    val whatsapp = Intent(Intent.ACTION_SEND)
                    whatsapp.type = "text/plain"
                    whatsapp.putExtra(Intent.EXTRA_TEXT, referralText)
                    // setPackage restricts the intent to that one app, so when it is not installed
                    // startActivity throws ActivityNotFoundException and the WhatsApp error toast
                    // appears.
                    whatsapp.setPackage("com.whatsapp")
                    startActivity(whatsapp)
                    isFailed = false
                } catch (e: ActivityNotFoundException) {
                    val error = mResources.getString(R.string.referral_whatsup_error)
                    activity?.let {
                        AppUtils.showToast(it, error)
                    }
                }
                if (isFailed) {
                    analytics.logEvent(AnalyticsEvent.referralWhatsappError)
                } else {
                    analytics.logEvent(AnalyticsEvent.didOpenWhatsAppForReferral)
                }
            }
            SHARE_METHOD_NONE -> throw NullPointerException()
        }
    }

}
