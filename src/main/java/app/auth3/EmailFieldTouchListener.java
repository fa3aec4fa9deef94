/*
 * Handles touches on the e-mail field of either the sign-in or the sign-up screen, chosen by kind:
 * 0 routes to SignInActivity and any other value to SignUpActivity. On each touch the screen
 * restores saved field content if it has flagged that, and the touched view takes focus. The event
 * then goes to the shared text helper along with that screen's e-mail field. When the finger
 * lifts, the screen adjusts its layout.
 */
package app.auth3;

import android.view.MotionEvent;
import android.view.View;

import ads.Intrinsics;

import app.lesson.text.LessonTextHelper;
import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.ui.base.RaltefenBaseActivity;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity;

public final class EmailFieldTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * The activity is stored untyped and cast at touch time. A screen that does not match kind
     * therefore throws a ClassCastException on its first touch, not here.
     */
    public EmailFieldTouchListener(RaltefenBaseActivity raltefenBaseActivity, int i) {
        this.kind = i;
        this.target = raltefenBaseActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                SignInActivity signInActivity = (SignInActivity) target;
                int i = SignInActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                // Restoration is tested on every touch, before focus moves to the touched view.
                // Whether the flag is cleared is up to restoreSavedFields.
                if (signInActivity.autofillPending) {
                    signInActivity.restoreSavedFields();
                }
                view.requestFocus();
                LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                TextInputEditText textInputEditText = signInActivity.emailEdit;
                // While emailEdit is still null, the call throws. The throw null after it
                // guarantees this branch cannot go on to use the null field even if that call
                // returned.
                if (textInputEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emailEdit");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                textHelpers.showLinkTextSafe(textInputEditText, motionEvent);
                // 1 is MotionEvent.ACTION_UP, so the layout reset runs once per gesture, when the
                // finger lifts, and not on down or move events.
                if (motionEvent.getAction() == 1) {
                    signInActivity.resetLayout();
                    return true;
                }
                // Both paths return true, so the touch is always consumed and the field's own
                // onTouchEvent handling does not run.
                return true;
            }
            default: {
                SignUpActivity signUpActivity = (SignUpActivity) target;
                int i2 = SignUpActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                if (signUpActivity.needsFieldRestore) {
                    signUpActivity.restoreSavedInputs();
                }
                view.requestFocus();
                LessonTextHelper.TextHelpers textHelpers2 = LessonTextHelper.helpers;
                TextInputEditText textInputEditText2 = signUpActivity.emailEdit;
                if (textInputEditText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emailEdit");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                textHelpers2.showLinkTextSafe(textInputEditText2, motionEvent);
                // Same lift check for the sign-up screen, which updates its back icons instead of
                // resetting its layout.
                if (motionEvent.getAction() == 1) {
                    signUpActivity.setLightBackIcons();
                    return true;
                }
                return true;
            }
        }
    }
}
