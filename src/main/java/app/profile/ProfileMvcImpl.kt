/*
 * Implements the profile view over its layout binding. Click handlers are installed once at
 * construction and read the listener property at tap time, so binding or unbinding later needs no
 * rewiring, and throttled taps with no listener bound are dropped. The setters turn raw user
 * values, such as subscription status and course language and variant codes, into visible text,
 * visibility and margins.
 */
package app.profile

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.config.RemoteSettings
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.LessonTextHelper
import app.listeners.PlacementNextClickListener
import app.payment.ProfileBinding
import app.tracking.AnalyticsTracker
import app.user.SharedUser
import com.raltefen.kaizenlanguages.R
import views.dpToPx
import views.setThrottledClickListener
import views.updateMargins

/**
 * Draws the profile from the shared user and the user progress, and hands the taps to the
 * listener bound while the fragment is resumed.
 */
class ProfileMvcImpl(
    private val activity: FragmentActivity,
    private val binding: ProfileBinding,
    private val analytics: AnalyticsTracker,
    private val formatter: DateFormatter,
    private val prefs: AppPreferences,
    private val remoteConfig: RemoteSettings
) : ProfileMvc {

    /**
     * Null until bindListener is called and again after unbindListener; the throttled handlers
     * reach it through a safe call.
     */
    var listener: ProfileListener? = null

    init {
        binding.profileLanguageHolder.setThrottledClickListener { listener?.onLanguageClick() }
        binding.profileGenderHolder.setThrottledClickListener { listener?.onGenderClick() }
        binding.profileCurrentPlanHolder.setOnClickListener(PlacementNextClickListener(this, 6))
        binding.profileInviteHolder.setThrottledClickListener { listener?.onInviteClick() }
        binding.profilePremiumArrow.setThrottledClickListener { listener?.onPremiumSubscribeClick() }
        binding.profileSubscribeButton.setThrottledClickListener { listener?.onSubscribeClick() }
        binding.profileUpgradeCurrentPlanHolder.setThrottledClickListener { listener?.onUpgradePlanClick() }
        binding.profilePictureIv.setThrottledClickListener { listener?.onLogoutClick() }
        binding.profileSettings.setThrottledClickListener { listener?.onSettingsClick() }
    }

    override fun bindListener(listener: ProfileListener) {
        this.listener = listener
    }

    override fun unbindListener() {
        listener = null
    }

    /**
     * Premium users see their plan; free users see the subscribe button, and under the in-app-ads
     * plan also the way to go ad-free.
     */
    override fun setSubscriptionInfo(user: SharedUser) {
        binding.profileUserEmail.text = user.email
        val status = user.allLanguagesSubStatus
        // Only these two statuses count as premium; any other value, null included, shows the free
        // plan. For example, force_premium shows the premium plan text and hides the three
        // subscribe rows.
        val premium = status == "premium" || status == "force_premium"
        binding.profileCurrentPlan.text =
            activity.getString(if (premium) R.string.profile_plan_premium else R.string.profile_plan_free)
        binding.profileNoSubscriptionTitle.isVisible = !premium
        binding.profileSubscribeButton.isVisible = !premium
        binding.profileUpgradeCurrentPlanHolder.isVisible = !premium
        // The ad-free arrow needs both a free user and the in-app-ads plan from remote settings,
        // so a premium user never sees it.
        binding.profilePremiumArrow.isVisible = !premium && LessonTextHelper.isInAppAdsPlan(remoteConfig)
    }

    override fun setUserName(name: String?) {
        binding.profileUserName.text = name
    }

    /** The gender form only matters for Spanish courses. */
    override fun setGenderVisibility(targetLanguage: String?) {
        binding.profileGenderHolder.isVisible = targetLanguage == "spanish"
    }

    /** Without the gender row below it, the language row keeps a gap to the next section. */
    override fun setMarginForLanguage(targetLanguage: String?) {
        // Spanish gives a bottom margin of 0, since the gender row follows. Other courses, null
        // included, get 16 dp converted to pixels for this activity.
        binding.profileLanguageHolder.updateMargins(bottom = if (targetLanguage == "spanish") 0 else 16.dpToPx(activity))
    }

    override fun setLanguage(variant: String?, targetLanguage: String?) {
        val language = when (targetLanguage) {
            "japanese" -> R.string.select_language_japanese
            "spanish" -> R.string.select_language_spanish
            "english" -> R.string.select_language_english
            else -> null
        }
        val variantName = when (variant) {
            "castilian" -> R.string.select_language_spanish_variant
            "mexican" -> R.string.select_language_mexican_variant
            "british" -> R.string.select_language_british_variant
            "american" -> R.string.select_language_american_variant
            else -> null
        }
        // Unknown codes become null and are dropped before joining. So spanish with mexican shows
        // both names separated by a space, spanish with an unknown variant shows only the language
        // name, and two unknown codes give empty text.
        binding.profileSelectedLanguage.text = listOfNotNull(language, variantName)
            .joinToString(" ") { activity.getString(it) }
    }

    override fun setGenderText(gender: String?) {
        // Any other gender, null included, clears the text rather than keeping an earlier value.
        binding.profileSelectedGender.text = when (gender) {
            "masculine" -> activity.getString(R.string.chat_menu_gender_masculine)
            "feminine" -> activity.getString(R.string.chat_menu_gender_feminine)
            else -> ""
        }
    }

    override fun loadProfileImage() {
        binding.profilePictureIv.setImageResource(R.drawable.kaizenlogo)
    }
}
