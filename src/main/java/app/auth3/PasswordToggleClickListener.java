/*
 * Switches the sign-in password between plain text and masked when the eye button is clicked. The
 * shared ToggleState records the current mode across clicks. Each click flips that mode, swaps the
 * eye icon in the form binding, changes the password field's transformation method and logs two
 * analytics events. Example: with revealed false, a click sets the icon to eye_icon_hide, shows
 * the text and sets revealed true; the next click restores eye_icon, masks the text and sets
 * revealed false.
 */
package app.auth3;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import ads.Intrinsics;

import analytics.AnalyticsEvent;
import app.payment.SignInFormBinding;
import app.tasks.UiTaskRunnable;
import app.tracking.AnalyticsTracker;
import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;

import maps.MapUtils;
import state.ToggleState;
import kotlin.Pair;

import java.util.Map;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final TextInputEditText passwordField;
    /**
     * Held by reference, so the flip written back to revealed persists across clicks and is seen
     * by anything else holding the same ToggleState.
     */
    public final ToggleState toggleState;
    public final SignInActivity activity;

    public PasswordToggleClickListener(TextInputEditText textInputEditText, ToggleState toggleState, SignInActivity signInActivity) {
        this.passwordField = textInputEditText;
        this.toggleState = toggleState;
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText passwordEditTxt = this.passwordField;
        ToggleState iconClick = this.toggleState;
        SignInActivity this$0 = this.activity;
        int i = SignInActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(passwordEditTxt, "$passwordEditTxt");
        Intrinsics.checkNotNullParameter(iconClick, "$iconClick");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The posted task runs later on the field's UI queue, after this handler has returned and
        // the mode below has been switched.
        passwordEditTxt.post(new UiTaskRunnable(passwordEditTxt, 5));
        // revealed is read once into z. The second branch tests the same value and is reached only
        // when the first branch did not return.
        boolean z = iconClick.revealed;
        if (!z) {
            SignInFormBinding signInFormBinding = this$0.binding;
            if (signInFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) signInFormBinding.rightButton).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this$0, R.drawable.eye_icon_hide));
            EditText editText = this$0.passwordEdt;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordEdt");
                throw null;
            }
            // HideReturnsTransformationMethod displays the typed characters unmasked.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            AnalyticsTracker.logEvent(this$0.getAnalytics(), AnalyticsEvent.emailSignInToggleMaskToUnhide, null, null, false, null, 30);
            // toggleMaskButtonPressed is logged with is_masked TRUE on this path and FALSE on the
            // other, each alongside its screen-specific event.
            Map mapOf = MapUtils.mapOf(new Pair("is_masked", Boolean.TRUE));
            AnalyticsTracker.logEvent(this$0.getAnalytics(), AnalyticsEvent.toggleMaskButtonPressed, null, null, false, mapOf, 14);
            // Written only after both events are logged. If binding or passwordEdt is unset, the
            // exception leaves revealed unchanged, so the next click tries the same direction
            // again.
            iconClick.revealed = true;
            return;
        }
        if (z) {
            SignInFormBinding signInFormBinding2 = this$0.binding;
            if (signInFormBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) signInFormBinding2.rightButton).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this$0, R.drawable.eye_icon));
            EditText editText2 = this$0.passwordEdt;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordEdt");
                throw null;
            }
            // PasswordTransformationMethod masks each character again.
            editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            AnalyticsTracker.logEvent(this$0.getAnalytics(), AnalyticsEvent.emailSignInToggleMaskToHide, null, null, false, null, 30);
            Map mapOf2 = MapUtils.mapOf(new Pair("is_masked", Boolean.FALSE));
            AnalyticsTracker.logEvent(this$0.getAnalytics(), AnalyticsEvent.toggleMaskButtonPressed, null, null, false, mapOf2, 14);
            iconClick.revealed = false;
        }
    }
}
