/*
 * Handles touches on the sign-up screen. It first restores saved inputs when the activity flags
 * that they need it, then focuses the touched view and forwards the event to the link-text helper
 * for the name field. When the finger lifts, it switches to light back icons.
 */
package app.signup;

import android.view.MotionEvent;
import android.view.View;

import ads.NullChecks;

import app.lesson.text.LessonTextHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity;

public final class SignUpTouchListener implements View.OnTouchListener {
    public final SignUpActivity activity;

    public SignUpTouchListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SignUpActivity activity = this.activity;
        int stable = SignUpActivity.$stable;
        NullChecks.checkParameter(activity, "this$0");
        if (activity.needsFieldRestore) {
            activity.restoreSavedInputs();
        }
        view.requestFocus();
        LessonTextHelper.TextHelpers helpers = LessonTextHelper.helpers;
        TextInputEditText textInputEditText = activity.nameEdit;
        if (textInputEditText != null) {
            NullChecks.checkExpression(event, "event");
            helpers.showLinkTextSafe(textInputEditText, event);
            // Action 1 is the finger being lifted
            if (event.getAction() == 1) {
                activity.setLightBackIcons();
            }
            // Returning true marks every touch as consumed, so the view's own onTouchEvent is not
            // called for it.
            return true;
        }
        // Reached only when nameEdit is null, so a touch before that field is set never returns
        // normally.
        NullChecks.throwUninitialized("nameEdit");
        throw null;
    }
}
