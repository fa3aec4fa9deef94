/*
 * One touch listener class serves two screens, picked by mode. Mode 0 drives the email field of
 * PasswordResetActivity: it restores the field's text or hint after a submit, then on finger
 * release animates the layout and notifies the activity. Every other mode handles taps on the
 * audio icon of a FlashcardsView button: it reports the clip and schedules a delayed follow-up.
 * The target is cast to the screen type for its mode, so a wrong pairing of target and mode throws
 * ClassCastException on the first touch.
 */
package app.auth6;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.PasswordResetBinding;
import ads.ViewUtils;

import app.audio.FlashcardsView;
import app.content.WordDictionaryDto;
import app.lesson.text.LessonTextHelper;
import app.payment.SignInFormBinding;

import ads.z1_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.passwordreset.PasswordResetActivity;

import tasks.SwitchingRunnable;

/**
 * Constructed with the screen object and a mode number, and attached with setOnTouchListener to
 * the view whose touches it handles.
 */
public final class TouchListener implements View.OnTouchListener {
    /**
     * Mode 0 means a PasswordResetActivity target; any other value means a FlashcardsView target.
     */
    public final int mode;
    /**
     * Held as Object and cast in onTouch, so its real type must match mode.
     */
    public final Object target;

    public TouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The return value decides whether the view's own handling still runs: mode 0 consumes
        // every event, and the default branch never does.
        switch (mode) {
            case 0:
                PasswordResetActivity activity = (PasswordResetActivity) target;
                int defaultArg = PasswordResetActivity.DEFAULT_ARG;
                z1_2.g(activity, "this$0");
                // The submitting flag is set elsewhere and cleared below, so this restore runs on
                // only the first touch after a submit.
                if (activity.submitting) {
                    String string = activity.getString(R.string.password_email_hint);
                    z1_2.f(string, "getString(R.string.password_email_hint)");
                    // When no email is stored, the field gets its icon hint back; otherwise the
                    // stored email is written in and the hint is cleared.
                    if (!(activity.email.length() > 0)) {
                        LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                        TextInputEditText textInputEditText = activity.emailEdit;
                        if (textInputEditText == null) {
                            z1_2.o("emailEdit");
                            throw null;
                        }
                        textHelpers.setHintWithIcon(textInputEditText, R.drawable.email_icon, string);
                    } else {
                        EditText editText = activity.emailEdit;
                        if (editText == null) {
                            z1_2.o("emailEdit");
                            throw null;
                        }
                        // Clearing before append makes the field hold exactly the stored email
                        // rather than adding it to leftover text.
                        editText.setText("");
                        EditText editText2 = activity.emailEdit;
                        if (editText2 == null) {
                            z1_2.o("emailEdit");
                            throw null;
                        }
                        editText2.append(activity.email);
                        EditText editText3 = activity.emailEdit;
                        if (editText3 == null) {
                            z1_2.o("emailEdit");
                            throw null;
                        }
                        editText3.setHint("");
                    }
                    // Cleared here so later touches skip the restore until the activity sets the
                    // flag again.
                    activity.submitting = false;
                }
                // Focus and the text helper run on every event, not only on release.
                view.requestFocus();
                LessonTextHelper.TextHelpers textHelpers2 = LessonTextHelper.helpers;
                TextInputEditText textInputEditText2 = activity.emailEdit;
                if (textInputEditText2 == null) {
                    z1_2.o("emailEdit");
                    throw null;
                }
                z1_2.f(event, "event");
                textHelpers2.showLinkTextSafe(textInputEditText2, event);
                // Action 1 is MotionEvent.ACTION_UP, so the transition, icon swap and activity
                // callback run once per tap and not on down or move events.
                if (event.getAction() == 1) {
                    PasswordResetBinding passwordResetBinding = activity.binding;
                    if (passwordResetBinding == null) {
                        z1_2.o("binding");
                        throw null;
                    }
                    ((MotionLayout) passwordResetBinding.motionLayout).transitionToEnd();
                    PasswordResetBinding passwordResetBinding2 = activity.binding;
                    if (passwordResetBinding2 == null) {
                        z1_2.o("binding");
                        throw null;
                    }
                    // The back button switches to the white icon drawn by the finished transition.
                    ImageView imageView = (ImageView) passwordResetBinding2.backButton;
                    Object obj = z2.a_2.a;
                    imageView.setImageDrawable(z2.a_2.b_2.b(activity, R.drawable.back_icon_white_no_stroke));
                    PasswordResetBinding passwordResetBinding3 = activity.binding;
                    if (passwordResetBinding3 == null) {
                        z1_2.o("binding");
                        throw null;
                    }
                    MotionLayout root = (MotionLayout) passwordResetBinding3.root;
                    z1_2.f(root, "binding.root");
                    ViewUtils.prepareRootView(root);
                    // Called last, after the layout has moved, so the activity reacts to the end
                    // state.
                    activity.onEmailFieldTouched();
                }
                // True consumes the whole gesture, so the field's own click and long-press
                // handling never see it.
                return true;
            default:
                // The view must be a MaterialButton with an icon set, because the test below reads
                // its icon bounds. For example, a 200 px wide button with a 48 px icon accepts
                // releases at X of 152 or more.
                FlashcardsView flashcardsView = (FlashcardsView) target;
                int defaultIndex = FlashcardsView.DEFAULT_INDEX;
                z1_2.g(flashcardsView, "this$0");
                // Only a release whose X lies within the icon's width of the button's right edge
                // counts, and only while no audio is pending.
                if (event.getAction() == 1 && !flashcardsView.pendingAudio && event.getX() >= view.getWidth() - ((MaterialButton) view).getIcon().getBounds().width()) {
                    WordDictionaryDto audioClip = flashcardsView.audioClip;
                    // With no clip loaded, a tap in the icon zone does nothing.
                    if (audioClip != null) {
                        FlashcardsView.Listener listener = flashcardsView.listener;
                        if (listener != null) {
                            listener.onAudioSourceChanged(audioClip);
                        }
                        // pendingAudio blocks repeat taps while set, and a task is posted on the
                        // root view to run 600 ms later.
                        flashcardsView.pendingAudio = true;
                        SignInFormBinding signInFormBinding = flashcardsView.binding;
                        if (signInFormBinding == null) {
                            z1_2.o("binding");
                            throw null;
                        }
                        ((ConstraintLayout) signInFormBinding.rootView).postDelayed(new SwitchingRunnable(flashcardsView, 6), 600L);
                    }
                }
                // False lets the button's normal click handling still run, even after an icon tap.
                return false;
        }
    }
}
