package app.audio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import ads.Intrinsics;

import app.content.ExerciseCard;
import app.content.ExercisesOptions;
import app.payment.FillGapBinding;
import app.quiz.view.MultipleChoiceView;

import utils.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;

import extensions.ViewExtensions;

import java.util.Iterator;
import java.util.List;

import collections.ListUtils;

import kotlin.Pair;

import callbacks.SelectionCallback;

import androidx.core.content.ContextCompat;

/**
 * One click handler for two owners, chosen by variant; target is cast to match, so the wrong
 * pairing throws ClassCastException.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    // 0: fill-the-gap text message, otherwise multiple choice view.
    public final int variant;
    public final Object target;
    public final int index;

    public ChoiceClickListener(ViewGroup viewGroup, int i, int i2) {
        this.variant = i2;
        this.target = viewGroup;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer num;
        String str = null;
        switch (this.variant) {
            case 0:
                TextMessageView textMessageView = (TextMessageView) this.target;
                int i2 = this.index;
                Intrinsics.checkNotNullParameter(textMessageView, "this$0");
                TextMessageView.Listener listener = textMessageView.listener;
                if (listener != null) {
                    listener.onFinished();
                }
                FillGapBinding fillGapBinding = textMessageView.binding;
                if (fillGapBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView fillTheGapReportIssue = fillGapBinding.fillTheGapReportIssue;
                Intrinsics.checkNotNullExpressionValue(fillTheGapReportIssue, "binding.fillTheGapReportIssue");
                ViewExtensions.hide(fillTheGapReportIssue);
                // index must be a valid index into buttons, or get throws before anything is
                // counted.
                MaterialButton button = textMessageView.buttons.get(i2);
                List<ExercisesOptions> list = textMessageView.choices;
                if (list != null) {
                    // Index of the first correct option, or -1 when none is marked correct.
                    Iterator<ExercisesOptions> it = list.iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i3 = -1;
                            break;
                        } else if (it.next().isCorrectAnswer) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                    num = Integer.valueOf(i3);
                } else {
                    num = null;
                }
                FillGapBinding fillGapBinding2 = textMessageView.binding;
                if (fillGapBinding2 != null) {
                    AppCompatImageView fillTheGapSpeaker = fillGapBinding2.fillTheGapSpeaker;
                    Intrinsics.checkNotNullExpressionValue(fillTheGapSpeaker, "binding.fillTheGapSpeaker");
                    ViewExtensions.hide(fillTheGapSpeaker);
                    // A null choices list or no correct option, which gives -1, both count as a
                    // wrong answer.
                    if (num == null || i2 != num.intValue()) {
                        ExerciseCard exerciseCard = textMessageView.currentExercise;
                        if (exerciseCard != null) {
                            // The count is raised before onExerciseAnswered, so the listener reads
                            // the new value.
                            exerciseCard.setIncorrectAttempts(exerciseCard.getIncorrectAttempts() + 1);
                        }
                        TextMessageView.Listener listener2 = textMessageView.listener;
                        if (listener2 != null) {
                            listener2.onExerciseAnswered(textMessageView.currentExercise, false);
                        }
                        Context context = textMessageView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        AppUtils.playFeedbackSound(context, false, null);
                        Context context2 = textMessageView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "context");
                        AppUtils.delay(context2, 150L);
                        button.setBackgroundTintList(ContextCompat.getColorStateList(textMessageView.getContext(), R.color.exercise_red));
                        button.setIconTint(ContextCompat.getColorStateList(textMessageView.getContext(), R.color.exercise_red));
                        button.setStrokeWidth(0);
                        // Shows the correct button after the wrong one turns red; num may be null
                        // or -1.
                        textMessageView.highlightButton(num);
                    } else {
                        textMessageView.highlightButton(i2);
                        ExerciseCard exerciseCard2 = textMessageView.currentExercise;
                        if (exerciseCard2 != null) {
                            exerciseCard2.setAttemptsBeforeCorrect(exerciseCard2.getAttemptsBeforeCorrect() + 1);
                        }
                        TextMessageView.Listener listener3 = textMessageView.listener;
                        if (listener3 != null) {
                            listener3.onExerciseAnswered(textMessageView.currentExercise, true);
                        }
                        ExerciseCard exerciseCard3 = textMessageView.currentExercise;
                        if (exerciseCard3 != null) {
                            // A FillTheGap card and a DictionaryFillTheGap card report progress
                            // with opposite argument patterns.
                            if ((exerciseCard3 instanceof ExerciseCard.Question.FillTheGap) && ((ExerciseCard.Question.FillTheGap) exerciseCard3).isNew) {
                                TextMessageView.Listener listener4 = textMessageView.listener;
                                if (listener4 != null) {
                                    listener4.onProgressUpdated(exerciseCard3.getLevel(), 0, 1, 0, 1);
                                }
                            }
                            if ((exerciseCard3 instanceof ExerciseCard.Quiz.DictionaryFillTheGap) && ((ExerciseCard.Quiz.DictionaryFillTheGap) exerciseCard3).isNew) {
                                TextMessageView.Listener listener5 = textMessageView.listener;
                                if (listener5 != null) {
                                    listener5.onProgressUpdated(exerciseCard3.getLevel(), 1, 0, 1, 0);
                                }
                            }
                        }
                        Context context3 = textMessageView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context3, "context");
                        AppUtils.playFeedbackSound(context3, true, null);
                    }
                    Context context4 = textMessageView.getContext();
                    Object obj2 = ContextCompat.sLock;
                    button.setTextColor(ContextCompat.Api23Impl.getColor(context4, R.color.white));
                    // answered is set before the buttons are locked and input is disabled, so no
                    // later tap is graded.
                    textMessageView.answered = true;
                    Iterator<MaterialButton> it2 = textMessageView.buttons.iterator();
                    while (it2.hasNext()) {
                        it2.next().setOnClickListener(null);
                    }
                    textMessageView.disableInput();
                    TextMessageView.Listener listener6 = textMessageView.listener;
                    if (listener6 != null) {
                        ExerciseCard exerciseCard4 = textMessageView.currentExercise;
                        if (exerciseCard4 != null) {
                            str = exerciseCard4.getLevel();
                        }
                        // str stays null when there is no current exercise.
                        listener6.onAudioUrlRequested(str);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                MultipleChoiceView multipleChoiceView = (MultipleChoiceView) this.target;
                int i6 = this.index;
                int i7 = MultipleChoiceView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(multipleChoiceView, "this$0");
                // first is the option's value and is compared against answer, so index must be
                // within choices.
                String str2 = multipleChoiceView.choices.get(i6).getFirst();
                MaterialButton chosenButton = multipleChoiceView.choiceButtons.get(i6);
                Iterator<Pair<String, String>> it3 = multipleChoiceView.choices.iterator();
                int i8 = 0;
                int i9 = 0;
                // Finds the last choice equal to answer; if none matches, i8 stays 0 and the first
                // button is shown as correct.
                while (it3.hasNext()) {
                    Pair<String, String> next = it3.next();
                    int i10 = i9 + 1;
                    // Guards against the index counter going negative past Integer.MAX_VALUE.
                    if (i9 >= 0) {
                        if (Intrinsics.areEqual(next.getFirst(), multipleChoiceView.answer)) {
                            i8 = i9;
                        }
                        i9 = i10;
                    } else {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                MaterialButton correctButton = multipleChoiceView.choiceButtons.get(i8);
                if (Intrinsics.areEqual(str2, multipleChoiceView.answer)) {
                    Context context5 = multipleChoiceView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "context");
                    AppUtils.playFeedbackSound(context5, true, null);
                    multipleChoiceView.styleButton(correctButton);
                } else {
                    Context context6 = multipleChoiceView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "context");
                    // On a wrong answer the delay comes before the sound, the reverse of the
                    // fill-the-gap order.
                    AppUtils.delay(context6, 150L);
                    Context context7 = multipleChoiceView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context7, "context");
                    AppUtils.playFeedbackSound(context7, false, null);
                    multipleChoiceView.styleButton(correctButton);
                    chosenButton.setBackgroundTintList(ContextCompat.getColorStateList(chosenButton.getContext(), R.color.exercise_red));
                    chosenButton.setStrokeWidth(0);
                    chosenButton.setStrokeWidth(0);
                    Context context8 = chosenButton.getContext();
                    chosenButton.setTextColor(ContextCompat.Api23Impl.getColor(context8, R.color.white));
                }
                Iterator<MaterialButton> it4 = multipleChoiceView.choiceButtons.iterator();
                while (it4.hasNext()) {
                    // Removing the click listeners locks the choice so only one answer is graded.
                    it4.next().setOnClickListener(null);
                }
                SelectionCallback selectionCallback = multipleChoiceView.listener;
                if (selectionCallback != null) {
                    selectionCallback.onAnswerSelected();
                    return;
                }
                return;
        }
    }
}
