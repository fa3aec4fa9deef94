/*
 * A Kotlin no-argument function written in Java. When invoked, it finishes the given
 * password-reset activity and returns Unit, as Kotlin's function types require.
 */
package app.auth6;

import com.raltefen.kaizenlanguages.ui.passwordreset.PasswordResetActivity;

/** Once the banner that confirms the sent e-mail has faded, the password-reset screen closes. */
public final class PasswordResetRunnable implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PasswordResetActivity activity;

    public PasswordResetRunnable(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke() {
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
