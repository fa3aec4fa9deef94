/*
 * Handles touches for three targets chosen by kind: 0 is the sign-in password field, 1 the sign-up
 * password field, and any other value a ChatBoxView. The two password branches follow the same
 * steps as the e-mail field listener: restore flagged input, focus, forward the event with that
 * screen's password field to the shared text helper, act on finger lift and consume the touch. The
 * chat-box branch acts only on finger lift and never consumes the event.
 */
package app.auth3;

import android.view.MotionEvent;
import android.view.View;

import ads.Intrinsics;

import app.lesson.text.LessonTextHelper;
import app.ui.widgets.ChatBoxListener;
import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity;
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;
import extensions.ViewExtensions;

public final class PasswordFieldTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * The target is typed Object because it may be an activity or a view. A target that does not
     * match kind fails with a ClassCastException at touch time.
     */
    public PasswordFieldTouchListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                SignInActivity signInActivity = (SignInActivity) target;
                int i = SignInActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                // Checks the same autofillPending flag as the e-mail listener, so touching either
                // sign-in field can trigger the restore.
                if (signInActivity.autofillPending) {
                    signInActivity.restoreSavedFields();
                }
                view.requestFocus();
                LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                TextInputEditText textInputEditText = signInActivity.passwordEdt;
                if (textInputEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("passwordEdt");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                textHelpers.showLinkTextSafe(textInputEditText, motionEvent);
                // 1 is MotionEvent.ACTION_UP. Returning true on every path consumes the touch, so
                // the field's default handling does not run.
                if (motionEvent.getAction() == 1) {
                    signInActivity.resetLayout();
                    return true;
                }
                return true;
            }
            case 1: {
                SignUpActivity signUpActivity = (SignUpActivity) target;
                int i2 = SignUpActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                if (signUpActivity.needsFieldRestore) {
                    signUpActivity.restoreSavedInputs();
                }
                view.requestFocus();
                LessonTextHelper.TextHelpers textHelpers2 = LessonTextHelper.helpers;
                TextInputEditText textInputEditText2 = signUpActivity.passwordEdit;
                if (textInputEditText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("passwordEdit");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                textHelpers2.showLinkTextSafe(textInputEditText2, motionEvent);
                if (motionEvent.getAction() == 1) {
                    signUpActivity.setLightBackIcons();
                    return true;
                }
                return true;
            }
            default: {
                ChatBoxView chatBoxView = (ChatBoxView) target;
                int i3 = ChatBoxView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chatBoxView, "this$0");
                // Only ACTION_UP is handled. The mic glow is hidden if the layout contains it, and
                // then the listener, if one is set, is told the chat box was hidden.
                if (motionEvent.getAction() == 1) {
                    View findViewById = chatBoxView.findViewById(R.id.chat_box_mic_glow);
                    if (findViewById != null) {
                        ViewExtensions.hide(findViewById);
                    }
                    ChatBoxListener chatBoxListener = chatBoxView.bindingHelper;
                    if (chatBoxListener != null) {
                        chatBoxListener.onChatBoxHidden();
                        // Every path of this branch returns false, which leaves the event
                        // unconsumed so the chat box's own touch handling still runs.
                        return false;
                    }
                }
                return false;
            }
        }
    }
}
