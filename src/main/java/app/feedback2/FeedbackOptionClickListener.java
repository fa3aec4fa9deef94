/*
 * Reacts to a tap on one of the lesson feedback options. It records the matching LessonFeedback on
 * the screen, highlights the tapped option while resetting the rest, and chooses which continue
 * buttons show. Indexes 0 to 3 map to TooEasy, JustLookingAround, TooDifficult and
 * ThereWasAnIssue; any other index leaves selectedFeedback as it was. Index 1 shows only
 * continueBtn2, while every other index shows tellMoreBtn and continueBtn and hides continueBtn2.
 */
package app.feedback2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ads.Intrinsics;

import app.model.LessonFeedback;
import app.payment.FeedbackBinding;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;
import content.ContextResources;
import lists.ListUtils;
import extensions.ViewExtensions;

import java.util.Iterator;

public final class FeedbackOptionClickListener implements View.OnClickListener {
    public final FeedbackView screen;
    /**
     * Position of this option in screen.optionViews. The highlight loop compares it with each
     * view's position.
     */
    public final int optionIndex;

    public FeedbackOptionClickListener(FeedbackView feedbackView, int i) {
        this.screen = feedbackView;
        this.optionIndex = i;
    }

    @Override
    public final void onClick(View view) {
        FeedbackView screen = this.screen;
        int optionIndex = this.optionIndex;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        MaterialButton continueBtn = screen.binding.feedback.continueBtn;
        Intrinsics.checkNotNullExpressionValue(continueBtn, "binding.feedback.continueBtn");
        // These two show calls come before the branch at the end, which hides both buttons again
        // for index 1.
        ViewExtensions.show(continueBtn);
        MaterialButton tellMoreBtn = screen.binding.feedback.tellMoreBtn;
        Intrinsics.checkNotNullExpressionValue(tellMoreBtn, "binding.feedback.tellMoreBtn");
        ViewExtensions.show(tellMoreBtn);
        // Example: optionIndex 2 fails the checks for 0 and 1 and matches 2, so selectedFeedback
        // becomes TooDifficult.
        if (optionIndex != 0) {
            if (optionIndex != 1) {
                if (optionIndex != 2) {
                    if (optionIndex == 3) {
                        screen.selectedFeedback = LessonFeedback.ThereWasAnIssue;
                    }
                } else {
                    screen.selectedFeedback = LessonFeedback.TooDifficult;
                }
            } else {
                screen.selectedFeedback = LessonFeedback.JustLookingAround;
            }
        } else {
            screen.selectedFeedback = LessonFeedback.TooEasy;
        }
        // Highlight the chosen option and reset the others
        Iterator<AppCompatTextView> it = screen.optionViews.iterator();
        // i2 is the position of the current view. A negative value can only come from int overflow
        // past Integer.MAX_VALUE, which is reported through ListUtils as an error.
        int i2 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i3 = i2 + 1;
            if (i2 >= 0) {
                TextView txtView = (AppCompatTextView) next;
                // Only the view at optionIndex gets dark-blue text on a white rounded background.
                // All others get white text and the margin variant, which clears any earlier
                // highlight. An optionIndex beyond the list highlights no view.
                if (i2 == optionIndex) {
                    Context context = screen.context;
                    Object obj = ContextResources.instance;
                    txtView.setTextColor(ContextResources.colors.getColor(context, R.color.raltefen_dark_blue));
                    txtView.setBackground(ContextResources.drawables.getDrawable(screen.context, R.drawable.rounded_corner_10_white));
                } else {
                    Context context2 = screen.context;
                    Object obj2 = ContextResources.instance;
                    txtView.setTextColor(ContextResources.colors.getColor(context2, R.color.white));
                    txtView.setBackground(ContextResources.drawables.getDrawable(screen.context, R.drawable.rounded_corner_10_white_margin));
                }
                i2 = i3;
            } else {
                ListUtils.throwIndexOverflow();
                throw null;
            }
        }
        FeedbackBinding feedback = screen.binding.feedback;
        Intrinsics.checkNotNullExpressionValue(feedback, "binding.feedback");
        // For index 1, the tell-more button and the first continue button are hidden, and
        // continueBtn2 alone is shown.
        if (optionIndex == 1) {
            MaterialButton tellMoreBtn2 = feedback.tellMoreBtn;
            Intrinsics.checkNotNullExpressionValue(tellMoreBtn2, "root.tellMoreBtn");
            ViewExtensions.hide(tellMoreBtn2);
            MaterialButton continueBtn2 = feedback.continueBtn;
            Intrinsics.checkNotNullExpressionValue(continueBtn2, "root.continueBtn");
            ViewExtensions.hide(continueBtn2);
            MaterialButton continueBtn22 = feedback.continueBtn2;
            Intrinsics.checkNotNullExpressionValue(continueBtn22, "root.continueBtn2");
            ViewExtensions.show(continueBtn22);
            return;
        }
        // For every other index the state is reversed, which also hides continueBtn2 if an earlier
        // tap on index 1 had shown it.
        MaterialButton tellMoreBtn3 = feedback.tellMoreBtn;
        Intrinsics.checkNotNullExpressionValue(tellMoreBtn3, "root.tellMoreBtn");
        ViewExtensions.show(tellMoreBtn3);
        MaterialButton continueBtn3 = feedback.continueBtn;
        Intrinsics.checkNotNullExpressionValue(continueBtn3, "root.continueBtn");
        ViewExtensions.show(continueBtn3);
        MaterialButton continueBtn23 = feedback.continueBtn2;
        Intrinsics.checkNotNullExpressionValue(continueBtn23, "root.continueBtn2");
        ViewExtensions.hide(continueBtn23);
    }
}
