/*
 * Handles two kinds of button click, picked by the kind number given to the constructor. Kind 0
 * records a lesson feedback choice on a LessonCompletionPresenter, and every other kind grades a
 * flashcard answer on a FlashcardsView. For feedback, the stored index picks the LessonFeedback
 * value, restyles all feedback buttons so only the chosen one looks selected, and decides which
 * continue buttons show. For flashcards, the index is compared with the first correct option to
 * score the attempt. The listener is then told the result, sound and vibration play, and all
 * answer buttons are locked.
 */
package app.lesson.completion;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ads.z1_2;

import bindings.LessonFeedbackBinding;
import app.payment.SignInFormBinding;
import app.content.ExerciseCard;
import app.content.ExercisesOptions;
import app.audio.FlashcardsView;
import extensions.ViewExtensions;
import utils.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;

import java.util.List;

import app.model.LessonFeedback;

/**
 * All three fields are final, so each listener stays bound to one target, one index and one kind
 * for its whole life.
 */
public final class AnswerClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 means lesson feedback, and any other value, negative ones
     * included, means flashcard answer.
     */
    public final int $r8$classId;
    /**
     * Position of the clicked button: 0, 1 or 2 among the feedback buttons for kind 0, or an index
     * into FlashcardsView.buttons otherwise.
     */
    public final int f$0;
    /**
     * Must be a LessonCompletionPresenter for kind 0 and a FlashcardsView for any other kind, or
     * the cast in onClick throws ClassCastException.
     */
    public final Object f$1;

    /**
     * Arguments come as target, index, kind. Swapping the two ints still compiles but sends the
     * click down the wrong branch.
     */
    public AnswerClickListener(Object obj, int i, int i2) {
        this.$r8$classId = i2;
        this.f$1 = obj;
        this.f$0 = i;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the feedback branch, as the running position while walking feedbackButtons.
        int i = 0;
        switch (this.$r8$classId) {
            case 0:
                LessonCompletionPresenter this$0 = (LessonCompletionPresenter) this.f$1;
                int index = this.f$0;
                z1_2.g(this$0, "this$0");
                // Both action buttons are hidden first, so the block after the loop decides their
                // visibility from scratch for the new choice.
                MaterialButton materialButton = this$0.binding.lessonFeedback.continueBtn;
                z1_2.f(materialButton, "binding.lessonFeedback.continueBtn");
                ViewExtensions.hide(materialButton);
                MaterialButton materialButton2 = this$0.binding.lessonFeedback.tellMoreBtn;
                z1_2.f(materialButton2, "binding.lessonFeedback.tellMoreBtn");
                ViewExtensions.hide(materialButton2);
                // Index 0 maps to TooEasy, 1 to JustRight and 2 to TooDifficult. Any other index
                // leaves lessonCard unchanged but still restyles the buttons and shows
                // continueBtn2.
                if (index == 0) {
                    this$0.lessonCard = LessonFeedback.TooEasy;
                } else if (index != 1) {
                    if (index == 2) {
                        this$0.lessonCard = LessonFeedback.TooDifficult;
                    }
                } else {
                    this$0.lessonCard = LessonFeedback.JustRight;
                }
                // Every feedback button is restyled on each click, which also clears the previous
                // highlight. With index 1, the second button gets dark-blue text on the plain
                // white drawable, and the first and third get white text on the margin drawable.
                for (Object obj : this$0.feedbackButtons) {
                    int radius = i + 1;
                    if (i < 0) {
                        a4.a_2.I();
                        throw null;
                    }
                    AppCompatTextView feedbackBtn = (AppCompatTextView) obj;
                    if (i == index) {
                        Activity activity = this$0.activity;
                        Object obj2 = z2.a_2.a;
                        feedbackBtn.setTextColor(z2.a_2.c_2.a(activity, R.color.raltefen_dark_blue));
                        feedbackBtn.setBackground(z2.a_2.b_2.b(this$0.activity, R.drawable.rounded_corner_10_white));
                    } else {
                        Activity activity2 = this$0.activity;
                        Object obj3 = z2.a_2.a;
                        feedbackBtn.setTextColor(z2.a_2.c_2.a(activity2, R.color.white));
                        feedbackBtn.setBackground(z2.a_2.b_2.b(this$0.activity, R.drawable.rounded_corner_10_white_margin));
                    }
                    i = radius;
                }
                LessonFeedbackBinding lessonFeedbackBinding = this$0.binding.lessonFeedback;
                z1_2.f(lessonFeedbackBinding, "binding.lessonFeedback");
                // Only JustRight offers tellMoreBtn next to continueBtn. TooEasy, TooDifficult or
                // any other index hides both and shows continueBtn2 instead.
                if (index == 1) {
                    MaterialButton tellMoreBtn = lessonFeedbackBinding.tellMoreBtn;
                    z1_2.f(tellMoreBtn, "root.tellMoreBtn");
                    ViewExtensions.show(tellMoreBtn);
                    MaterialButton continueBtn = lessonFeedbackBinding.continueBtn;
                    z1_2.f(continueBtn, "root.continueBtn");
                    ViewExtensions.show(continueBtn);
                    MaterialButton continueBtn2 = lessonFeedbackBinding.continueBtn2;
                    z1_2.f(continueBtn2, "root.continueBtn2");
                    ViewExtensions.hide(continueBtn2);
                    return;
                }
                MaterialButton tellMoreBtn2 = lessonFeedbackBinding.tellMoreBtn;
                z1_2.f(tellMoreBtn2, "root.tellMoreBtn");
                ViewExtensions.hide(tellMoreBtn2);
                MaterialButton continueBtn3 = lessonFeedbackBinding.continueBtn;
                z1_2.f(continueBtn3, "root.continueBtn");
                ViewExtensions.hide(continueBtn3);
                MaterialButton continueBtn22 = lessonFeedbackBinding.continueBtn2;
                z1_2.f(continueBtn22, "root.continueBtn2");
                ViewExtensions.show(continueBtn22);
                return;
            default:
                // Here the stored index is the position of the tapped answer button.
                FlashcardsView flashcardsView = (FlashcardsView) this.f$1;
                int i2 = this.f$0;
                int i3 = FlashcardsView.DEFAULT_INDEX;
                z1_2.g(flashcardsView, "this$0");
                // The listener hears onFinished before the answer is graded, and every listener
                // call in this branch is skipped when no listener is set.
                FlashcardsView.Listener listener = flashcardsView.listener;
                if (listener != null) {
                    listener.onFinished();
                }
                SignInFormBinding signInFormBinding = flashcardsView.binding;
                // A null binding falls through to the throw at the end of the branch, so the view
                // must be bound before its answer buttons can be tapped.
                if (signInFormBinding != null) {
                    AppCompatImageView flashcardsReportIssue = (AppCompatImageView) signInFormBinding.iconOne;
                    z1_2.f(flashcardsReportIssue, "binding.flashcardsReportIssue");
                    ViewExtensions.hide(flashcardsReportIssue);
                    flashcardsView.showAudioOffIcon();
                    // Throws IndexOutOfBoundsException if the stored index is outside the buttons
                    // list.
                    final MaterialButton materialButton3 = flashcardsView.buttons.get(i2);
                    // index of the first correct option, -1 if none
                    List<ExercisesOptions> answerOptions = flashcardsView.answerOptions;
                    Integer valueOf;
                    if (answerOptions != null) {
                        int correctIndex = -1;
                        int position = 0;
                        for (ExercisesOptions option : answerOptions) {
                            if (option.isCorrectAnswer()) {
                                correctIndex = position;
                                break;
                            }
                            position++;
                        }
                        valueOf = correctIndex;
                    } else {
                        valueOf = null;
                    }
                    // valueOf is null only when answerOptions is null, and -1 when no option is
                    // correct; neither ever equals a button index, so every tap then counts as
                    // wrong. For options [wrong, right, wrong], valueOf is 1: tapping index 1 is
                    // correct, and index 0 or 2 is wrong.
                    if (valueOf == null || i2 != valueOf.intValue()) {
                        ExerciseCard exerciseCard = flashcardsView.exerciseState;
                        if (exerciseCard != null) {
                            // A wrong tap raises only the incorrect counter and reports false to
                            // the listener.
                            exerciseCard.setIncorrectAttempts(exerciseCard.getIncorrectAttempts() + 1);
                        }
                        FlashcardsView.Listener listener2 = flashcardsView.listener;
                        if (listener2 != null) {
                            listener2.onExerciseAnswered(flashcardsView.exerciseState, false);
                        }
                        Context context = flashcardsView.getContext();
                        z1_2.f(context, "context");
                        AppUtils.playSound(context, false, null);
                        Context context2 = flashcardsView.getContext();
                        z1_2.f(context2, "context");
                        AppUtils.vibrate(context2, 150L);
                        // The tapped button turns red, and highlightButton then marks the correct
                        // one; it receives valueOf as is, which may be null or -1 as traced above.
                        materialButton3.setBackgroundTintList(z2.a_2.b(flashcardsView.getContext(), R.color.exercise_red));
                        materialButton3.setIconTint(z2.a_2.b(flashcardsView.getContext(), R.color.exercise_red));
                        materialButton3.setStrokeWidth(0);
                        flashcardsView.highlightButton(valueOf);
                    } else {
                        // A correct tap highlights the tapped button itself, raises
                        // attemptsBeforeCorrect by one and reports true to the listener.
                        flashcardsView.highlightButton(i2);
                        ExerciseCard exerciseCard2 = flashcardsView.exerciseState;
                        if (exerciseCard2 != null) {
                            exerciseCard2.setAttemptsBeforeCorrect(exerciseCard2.getAttemptsBeforeCorrect() + 1);
                        }
                        FlashcardsView.Listener listener3 = flashcardsView.listener;
                        if (listener3 != null) {
                            listener3.onExerciseAnswered(flashcardsView.exerciseState, true);
                        }
                        Context context3 = flashcardsView.getContext();
                        z1_2.f(context3, "context");
                        AppUtils.playSound(context3, true, null);
                        ExerciseCard exerciseCard3 = flashcardsView.exerciseState;
                        // Progress is reported only for cards marked new, using the card's level
                        // and fixed counts.
                        if (exerciseCard3 != null && exerciseCard3.isNew()) {
                            FlashcardsView.Listener listener4 = flashcardsView.listener;
                            if (listener4 != null) {
                                listener4.onProgressUpdated(exerciseCard3.getLevel(), 1, 0, 1, 0);
                            }
                        }
                    }
                    // The tapped button gets white text whether the answer was right or wrong.
                    materialButton3.setTextColor(z2.a_2.c_2.a(flashcardsView.getContext(), R.color.white));
                    // Removing every button's click listener makes the first tap final; later taps
                    // do nothing until new listeners are set.
                    for (MaterialButton materialButton4 : flashcardsView.buttons) {
                        materialButton4.setOnClickListener(null);
                    }
                    // Audio is requested last, with the card's level, or null when there is no
                    // card.
                    FlashcardsView.Listener listener5 = flashcardsView.listener;
                    if (listener5 != null) {
                        ExerciseCard exerciseCard4 = flashcardsView.exerciseState;
                        listener5.onAudioUrlRequested(exerciseCard4 == null ? null : exerciseCard4.getLevel());
                        return;
                    }
                    return;
                }
                z1_2.o("binding");
                throw null;
        }
    }
}
