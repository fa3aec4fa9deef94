/*
 * Grades a tap on one answer button of an audio-to-target exercise held by the owning view. It
 * finds the index of the first option marked correct and compares it with the tapped position. It
 * then updates the exercise's attempt counters, notifies the view's listener and plays feedback
 * sound. Finally it colours the buttons and detaches every button's click listener, so the
 * question is answered once. The owner's binding, buttons, choices, exercise and listener are all
 * read here, so the view must set them up before any tap arrives.
 */
package app.audio;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import app.content.ExerciseCard;
import app.content.ExercisesOptions;
import app.payment.AudioToTargetBinding;

import utils.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;

import extensions.ViewExtensions;

import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

public final class AnswerClickListener implements View.OnClickListener {
    /**
     * View whose state is read and changed; position is the tapped button's index into
     * owner.buttons and must be valid for that list.
     */
    public final AudioToTargetView owner;
    public final int position;

    public AnswerClickListener(AudioToTargetView audioToTargetView, int i) {
        this.owner = audioToTargetView;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioToTargetView audioToTargetView = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(audioToTargetView, "this$0");
        AudioToTargetView.Listener listener = audioToTargetView.listener;
        if (listener != null) {
            // These teardown steps run before grading whichever way the answer goes: the listener
            // hears onFinished and then the visualizer is stopped.
            listener.onFinished();
        }
        audioToTargetView.stopVisualizer();
        AudioToTargetBinding audioToTargetBinding = audioToTargetView.binding;
        if (audioToTargetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding must be initialized by now; otherwise the uninitialized-property path runs
        // and throw null ends the call.
        AppCompatImageView audioToTargetReportIssue = audioToTargetBinding.audioToTargetReportIssue;
        Intrinsics.checkNotNullExpressionValue(audioToTargetReportIssue, "binding.audioToTargetReportIssue");
        // The report-issue icon is hidden as soon as any answer is given.
        ViewExtensions.hide(audioToTargetReportIssue);
        MaterialButton button = audioToTargetView.buttons.get(i);
        List<ExercisesOptions> list = audioToTargetView.choices;
        Integer num = null;
        // With no choices list, num stays null and the tap falls into the wrong-answer branch.
        if (list != null) {
            // Index of the first correct option, or -1 when none is marked correct.
            Iterator<ExercisesOptions> it = list.iterator();
            int i2 = 0;
            while (true) {
                if (it.hasNext()) {
                    if (it.next().isCorrectAnswer()) {
                        break;
                    }
                    i2++;
                } else {
                    i2 = -1;
                    break;
                }
            }
            // Example: options [wrong, correct, wrong] give num 1, so tapping position 1 is
            // correct and 0 or 2 is wrong; a num of -1 matches no position.
            num = Integer.valueOf(i2);
        }
        if (num != null && i == num.intValue()) {
            audioToTargetView.highlightButton(i);
            ExerciseCard.Quiz.AudioQuestion.AudioToTarget audioToTarget = audioToTargetView.exercise;
            if (audioToTarget != null) {
                // This counter is raised only on the correct branch; the wrong branch raises the
                // incorrect-attempts counter instead.
                audioToTarget.setAttemptsBeforeCorrect(audioToTarget.getAttemptsBeforeCorrect() + 1);
            }
            AudioToTargetView.Listener listener2 = audioToTargetView.listener;
            if (listener2 != null) {
                listener2.onExerciseAnswered(audioToTarget, true);
            }
            ExerciseCard.Quiz.AudioQuestion.AudioToTarget audioToTarget2 = audioToTargetView.exercise;
            // Progress is reported only for exercises flagged new, with the literal counts passed
            // as they stand.
            if (audioToTarget2 != null && audioToTarget2.isNew()) {
                AudioToTargetView.Listener listener3 = audioToTargetView.listener;
                if (listener3 != null) {
                    listener3.onProgressUpdated(audioToTarget2.getLevel(), 1, 0, 1, 0);
                }
            }
            Context context = audioToTargetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            AppUtils.playFeedbackSound(context, true, null);
        } else {
            ExerciseCard.Quiz.AudioQuestion.AudioToTarget audioToTarget4 = audioToTargetView.exercise;
            if (audioToTarget4 != null) {
                audioToTarget4.setIncorrectAttempts(audioToTarget4.getIncorrectAttempts() + 1);
            }
            AudioToTargetView.Listener listener4 = audioToTargetView.listener;
            if (listener4 != null) {
                listener4.onExerciseAnswered(audioToTarget4, false);
            }
            Context context2 = audioToTargetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            AppUtils.playFeedbackSound(context2, false, null);
            Context context3 = audioToTargetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            // On a miss the wrong sound plays first, then a 150 ms delay, then the tapped button
            // turns red with no stroke and num's button is highlighted.
            AppUtils.delay(context3, 150L);
            button.setBackgroundTintList(ContextCompat.getColorStateList(audioToTargetView.getContext(), R.color.exercise_red));
            button.setIconTint(ContextCompat.getColorStateList(audioToTargetView.getContext(), R.color.exercise_red));
            button.setStrokeWidth(0);
            audioToTargetView.highlightButton(num);
        }
        Context context5 = audioToTargetView.getContext();
        // Runs on both branches: the tapped button's text turns white.
        button.setTextColor(ContextCompat.getColor(context5, R.color.white));
        Iterator<MaterialButton> it2 = audioToTargetView.buttons.iterator();
        while (it2.hasNext()) {
            // Removing every click listener makes later taps do nothing, so only the first answer
            // is graded.
            it2.next().setOnClickListener(null);
        }
        AudioToTargetView.Listener listener5 = audioToTargetView.listener;
        if (listener5 != null) {
            ExerciseCard.Quiz.AudioQuestion.AudioToTarget audioToTarget3 = audioToTargetView.exercise;
            // The level is passed when an exercise is set, otherwise null.
            listener5.onAudioUrlRequested(audioToTarget3 != null ? audioToTarget3.getLevel() : null);
        }
    }
}
