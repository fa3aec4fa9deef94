/*
 * Handles a tap on a choice button of a multiple-choice view. For variant 0 the tap is ignored.
 * Any other variant casts target to MultipleChoiceView and grades the choice at index against the
 * view's answer string. It locates the button holding the answer, plays right or wrong feedback,
 * styles the correct button and, on a miss, paints the chosen one red. It then removes every
 * choice button's click listener and tells the view's listener an answer was chosen.
 */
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

public final class ChoiceClickListener implements View.OnClickListener {
    // 0: fill-the-gap text message, otherwise multiple choice view.
    public final int variant;
    /**
     * Held as Object and cast per variant, so the constructor doesn't check its type; a
     * non-MultipleChoiceView with a nonzero variant fails at the cast.
     */
    public final Object target;
    public final int index;

    /**
     * Argument order matters: the second parameter is the index and the third the variant.
     */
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
                // The fill-the-gap kind was another version's TextMessageView's; this version's
                // view grades its own buttons and nothing makes this kind.
                return;
            default:
                MultipleChoiceView multipleChoiceView = (MultipleChoiceView) this.target;
                int i6 = this.index;
                int i7 = MultipleChoiceView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(multipleChoiceView, "this$0");
                String str2 = multipleChoiceView.choices.get(i6).getFirst();
                MaterialButton chosenButton = multipleChoiceView.choiceButtons.get(i6);
                // Scans all choices and keeps the last index whose first element equals answer; if
                // none matches, i8 stays 0 and the first button is styled as correct. Example:
                // firsts ["cat", "dog", "cow"] with answer "dog" give i8 1.
                Iterator<Pair<String, String>> it3 = multipleChoiceView.choices.iterator();
                int i8 = 0;
                int i9 = 0;
                while (it3.hasNext()) {
                    Pair<String, String> next = it3.next();
                    int i10 = i9 + 1;
                    // Guards the running index against int overflow on very long lists.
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
                // Correctness compares the chosen text, not the index, so two choices with equal
                // text both count as right.
                if (Intrinsics.areEqual(str2, multipleChoiceView.answer)) {
                    Context context5 = multipleChoiceView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "context");
                    AppUtils.playFeedbackSound(context5, true, null);
                    multipleChoiceView.styleButton(correctButton);
                } else {
                    Context context6 = multipleChoiceView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "context");
                    // On a miss the 150 ms delay comes before the wrong sound; the correct button
                    // is still styled, then the chosen one gets a red tint, no stroke and white
                    // text.
                    AppUtils.delay(context6, 150L);
                    Context context7 = multipleChoiceView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context7, "context");
                    AppUtils.playFeedbackSound(context7, false, null);
                    multipleChoiceView.styleButton(correctButton);
                    chosenButton.setBackgroundTintList(ContextCompat.getColorStateList(chosenButton.getContext(), R.color.exercise_red));
                    chosenButton.setStrokeWidth(0);
                    chosenButton.setStrokeWidth(0);
                    Context context8 = chosenButton.getContext();
                    chosenButton.setTextColor(ContextCompat.getColor(context8, R.color.white));
                }
                // Clearing all listeners locks the question after a single answer.
                Iterator<MaterialButton> it4 = multipleChoiceView.choiceButtons.iterator();
                while (it4.hasNext()) {
                    it4.next().setOnClickListener(null);
                }
                SelectionCallback selectionCallback = multipleChoiceView.listener;
                if (selectionCallback != null) {
                    // The callback fires after the buttons are locked, on both right and wrong
                    // answers.
                    selectionCallback.onAnswerSelected();
                    return;
                }
                return;
        }
    }
}
