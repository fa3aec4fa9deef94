/*
 * Shared click listener whose behaviour is picked by kind: 0 records the "other" answer on the
 * about-us question, 1 toggles whether the sign-up password is shown as plain text, and any other
 * kind does nothing. primary and secondary hold the objects each branch needs and are cast on
 * every click.
 */
package app.onboarding;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import analytics.AnalyticsEvent;

import app.content.ExercisesOptions;

import app.payment.OnboardingAboutUsBinding;
import databinding.SignUpBinding;

import app.tracking.AnalyticsTracker;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import onboarding3.Screen;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Callers must pair kind with matching objects: kind 0 needs an OnboardingAboutUsFragment and
     * a Screen, kind 1 a TextInputEditText and a SignUpActivity. A mismatch is not caught here; it
     * fails with a ClassCastException on the first click.
     */
    public ClickHandler(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                OnboardingAboutUsFragment fragment = (OnboardingAboutUsFragment) this.primary;
                Screen screen = (Screen) this.secondary;
                // Unlike the separate about-us listeners, this branch logs through track$default
                // rather than logEvent before highlighting the "other" button.
                AnalyticsTracker.track$default(fragment.getAnalytics(), AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, null, null, false, null, 30);
                OnboardingAboutUsBinding binding = fragment.binding;
                MaterialButton otherButton = binding.aboutUsOtherButton;
                fragment.highlightButton(otherButton, screen, "other");
                return;
            }
            case 1: {
                EditText passwordEditText = (TextInputEditText) this.primary;
                SignUpActivity activity = (SignUpActivity) this.secondary;
                // post queues the runnable on the field's UI thread, so it runs only after this
                // handler has finished, including the state change below.
                passwordEditText.post(new app.tasks.UiTaskRunnable(passwordEditText, 5));
                // passwordVisible alone decides the direction: false means the text is masked now,
                // so this branch shows it, switches to the hide-eye icon and sets the flag, while
                // the else branch undoes each step. The flag must change together with the
                // transformation method, or the next click toggles the wrong way.
                if (!activity.passwordVisible) {
                    SignUpBinding binding = activity.binding;
                    ImageView icon = binding.passwordVisibilityIcon;
                    icon.setImageDrawable(z2.a_2.b_2.b(activity, R.drawable.eye_icon_hide));
                    EditText passwordEdit = activity.passwordEdit;
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    activity.passwordVisible = true;
                    Boolean masked = Boolean.TRUE;
                    Map map = MapsKt.mapOf(new Pair<>("is_masked", masked));
                    // The event carries a one-entry map with is_masked, TRUE in this branch and
                    // FALSE in the else branch.
                    AnalyticsTracker.track$default(activity.getTracker(), AnalyticsEvent.toggleMaskButtonPressed, null, null, false, map, 14);
                } else {
                    SignUpBinding binding = activity.binding;
                    ImageView icon = binding.passwordVisibilityIcon;
                    icon.setImageDrawable(z2.a_2.b_2.b(activity, R.drawable.eye_icon));
                    EditText passwordEdit = activity.passwordEdit;
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.passwordVisible = false;
                    Boolean masked = Boolean.FALSE;
                    Map map = MapsKt.mapOf(new Pair<>("is_masked", masked));
                    AnalyticsTracker.track$default(activity.getTracker(), AnalyticsEvent.toggleMaskButtonPressed, null, null, false, map, 14);
                }
                return;
            }
            default: {
                // Another version's exercise-options row (ExerciseOptionsFragment), which this
                // version neither has nor constructs this listener for.
                return;
            }
        }
    }
}
