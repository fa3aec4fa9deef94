/*
 * Runnable whose variant picks one body: 0 hands an EventDispatcher's uploader a ResultHandler, 1
 * does nothing, 2 invokes a captured Kotlin Function0, and any other value hides the
 * password-reset banner.
 */
package app.callbacks2;

import android.widget.TextView;

import app.auth6.PasswordResetRunnable;
import app.chat2.ChatScreen;
import extensions.ViewExtensions;

import ads.z1_2;

import com.raltefen.kaizenlanguages.ui.passwordreset.PasswordResetActivity;

/**
 * Shared runnable; {@code variant} selects which body runs.
 */
public final class UiRunnable implements Runnable {
    public final int variant;
    public final Object target;

    public UiRunnable(Object obj, int i2) {
        this.variant = i2;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                EventDispatcher this$0 = (EventDispatcher) this.target;
                // The handler gets variant 0; its d reads target as this EventDispatcher and calls
                // the listener for each stored context.
                this$0.uploader.h(new ResultHandler(this$0, 0));
                return;
            case 1:
                return;
            case 2:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                z1_2.g(callback, "$callback");
                // The Function0 result is discarded.
                callback.invoke();
                return;
            default:
                PasswordResetActivity this$03 = (PasswordResetActivity) this.target;
                int i4 = PasswordResetActivity.$stable;
                z1_2.g(this$03, "this$0");
                TextView textView2 = this$03.bannerView;
                // A null banner reaches throw null, raising NullPointerException, so no hiding
                // starts.
                if (textView2 == null) {
                    z1_2.o("banner");
                    throw null;
                }
                // Passes the banner, 500 and a PasswordResetRunnable built on this activity to
                // hideAnimated.
                ViewExtensions.hideAnimated(textView2, 500, new PasswordResetRunnable(this$03));
                return;
        }
    }
}
