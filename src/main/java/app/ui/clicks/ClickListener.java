/*
 * Handles a view click by doing the action chosen by kind on target, which is cast to the type
 * that kind expects. Kinds 1, 2 and 4 through 7 each act on their own screen or view. Kind 3 does
 * nothing. Kind 0 leaves the switch and calls the help handler below. Any other value falls to
 * default and acts on a ChatBoxView. A target of the wrong type throws ClassCastException at the
 * cast.
 */
package app.ui.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import ads.z1_2;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.settings.licenses.LicensesActivity;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;

import analytics.AnalyticsEvent;
import app.onboarding.GenderWhyBottomSheet;
import app.onboarding.OnboardingAboutUsFragment;
import app.payment.OnboardingAboutUsBinding;
import app.tracking.AnalyticsTracker;
import app.ui.lesson.FreeLessonLimitView;
import app.ui.lesson.LessonLimitCallback;
import app.ui.widgets.ChatBoxListener;
import onboarding3.Screen;
import ui.referral.ReferFriendFragment;

public final class ClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                Object object = this.target;
                z1_2.g((ChatBoxView)object, "this$0");
                ChatBoxListener chatboxListener = ((ChatBoxView)object).bindingHelper;
                // The listener may be unset; the suggestion glow is hidden and the image is
                // updated either way.
                if (chatboxListener != null) {
                    chatboxListener.onSpeakClicked();
                }
                ((ChatBoxView)object).hideSuggestionGlow();
                String string = ((ChatBoxView)object).locale;
                int n = z1_2.b(string, "es-MX") || z1_2.b(string, "es-ES") ? 2131166352 : 2131166351;
                ImageView imageView = (ImageView)((ChatBoxView)object).findViewById(R.id.chat_box_suggestion);
                // If the suggestion image is absent, the speak callback and the glow change have
                // already happened and the click just ends.
                if (imageView == null) return;
                imageView.setImageResource(n);
                return;
            }
            case 6: {
                Object object = this.target;
                z1_2.g((ReferFriendFragment)object, "this$0");
                ((ReferFriendFragment)object).shareReferral(1);
                return;
            }
            case 5: {
                Object object = this.target;
                z1_2.g((GenderWhyBottomSheet)object, "this$0");
                ((GenderWhyBottomSheet)object).dismiss();
                return;
            }
            case 4: {
                Object object = this.target;
                z1_2.g((OnboardingAboutUsFragment)object, "this$0");
                // Both events are logged, in this order, before the button is highlighted.
                AnalyticsTracker.logEvent(((OnboardingAboutUsFragment)object).getAnalytics(), AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, null, null, false, null, 30);
                AnalyticsTracker.logEvent(((OnboardingAboutUsFragment)object).getAnalytics(), AnalyticsEvent.didNavigateToOnboardingReferralFromOnboardingMarketingQuestions, null, null, false, null, 30);
                OnboardingAboutUsBinding binding = ((OnboardingAboutUsFragment)object).binding;
                // If binding is null, z1_2.o is called and throw null follows. That raises
                // NullPointerException should z1_2.o return, so a null binding never reaches
                // highlightButton.
                if (binding != null) {
                    MaterialButton button = binding.aboutUsClassmatesButton;
                    z1_2.f(button, "binding.aboutUsClassmatesButton");
                    ((OnboardingAboutUsFragment)object).highlightButton(button, Screen.REFERRAL, "classmates");
                    return;
                }
                z1_2.o("binding");
                throw null;
            }
            case 3: {
                // Another version's feedback sheet (app.feedback2.FeedbackSheet), which stands
                // nowhere in this version; nothing constructs this kind.
                return;
            }
            case 2: {
                Object object = this.target;
                z1_2.g((LandingActivity)object, "this$0");
                ((LandingActivity)object).startActivity(new Intent((Context)object, SignInActivity.class));
                return;
            }
            case 1: {
                Object object = this.target;
                z1_2.g((FreeLessonLimitView)object, "this$0");
                LessonLimitCallback callback = ((FreeLessonLimitView)object).callback;
                // With no callback set, the click is ignored.
                if (callback == null) return;
                callback.onCloseClicked();
                return;
            }
            case 7: {
                Object object = this.target;
                z1_2.g((SettingsActivity)object, "this$0");
                // The event is logged before LicensesActivity is started.
                AnalyticsTracker.logEvent(((SettingsActivity)object).getAnalytics(), AnalyticsEvent.settingsLicensesPressed, null, null, false, null, 30);
                ((SettingsActivity)object).startActivity(new Intent((Context)object, LicensesActivity.class));
                return;
            }
            case 0: 
        }
        // Reached only for kind 0, since every other branch returns.
        Object object = this.target;
        z1_2.g((ExercisesViewImpl)object, "this$0");
        ExercisesListener listener = ((ExercisesViewImpl)object).listener;
        if (listener == null) return;
        listener.onHelpClick();
    }
}
