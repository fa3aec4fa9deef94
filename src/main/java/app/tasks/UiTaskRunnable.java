package app.tasks;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import ads.Intrinsics;

import androidx.compose.ui.platform.s_2;

import app.payment.CompletionBannerBinding;
import app.lesson.completion.CompletionListener;
import app.lesson.completion.LessonCompletionPresenter;
import app.exercise.session.ExercisesSessionPresenter;
import app.feedback2.FeedbackPresenter;
import app.chat2.AnimationRunnable;
import languageselect.SelectLanguageFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;

import java.util.Collections;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.model.IntentData;
import extensions.ViewExtensions;

/**
 * Runs one of several UI actions chosen by kind; target must be of the type that case casts to.
 */
public final class UiTaskRunnable implements Runnable {
	public final int kind;
	public final Object target;

    public UiTaskRunnable(Object target, int i) {
    	this.kind = i;
        this.target = target;
    }

    public final void run() {
    	int kind = this.kind;
    	switch (kind) {
        // Kind 0 dispatches the fixed success event with no arguments.
        case 0:
            TransactionHandler transactionHandler = (TransactionHandler) this.target;
            transactionHandler.channel.dispatch("TRANSACTION SUCCESSFUL", Collections.emptyList());
            break;
        // Kind 1: a lesson from "ExercisesSession" shows the review and continue buttons and hides
        // the plain continue; any other source, or no lesson info, does the reverse.
        case 1:
            LessonCompletionPresenter lessonCompletionPresenter = (LessonCompletionPresenter) this.target;
            Intrinsics.checkNotNullParameter(lessonCompletionPresenter, "this$0");
            IntentData lessonInfo = lessonCompletionPresenter.lessonInfo;
            if (Intrinsics.areEqual(lessonInfo != null ? lessonInfo.source : null, "ExercisesSession")) {
                TextView textView = lessonCompletionPresenter.binding.completionContinue;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.completionContinue");
                ViewExtensions.hide(textView);
                TextView textView2 = lessonCompletionPresenter.binding.completionReviewButton;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.completionReviewButton");
                ViewExtensions.show(textView2);
                TextView textView3 = lessonCompletionPresenter.binding.completionContinueButton;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.completionContinueButton");
                ViewExtensions.show(textView3);
            } else {
                TextView textView4 = lessonCompletionPresenter.binding.completionReviewButton;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.completionReviewButton");
                ViewExtensions.hide(textView4);
                TextView textView5 = lessonCompletionPresenter.binding.completionContinueButton;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.completionContinueButton");
                ViewExtensions.hide(textView5);
                TextView textView6 = lessonCompletionPresenter.binding.completionContinue;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.completionContinue");
                ViewExtensions.show(textView6);
            }
            // The next lesson is requested only when a listener is attached.
            CompletionListener listener = lessonCompletionPresenter.listener;
            if (listener != null) {
                listener.showNextLesson();
                break;
            }
            break;
        // Kind 2 fades the message banner in, then posts a follow-up on the root view 2000 ms
        // later.
        case 2:
            ExercisesSessionPresenter exercisesSessionPresenter = (ExercisesSessionPresenter) this.target;
            Intrinsics.checkNotNullParameter(exercisesSessionPresenter, "this$0");
            TextView textView7 = (TextView) exercisesSessionPresenter.binding.exercisesMessageBanner;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.exercisesMessageBanner");
            ViewExtensions.fadeIn(textView7);
            exercisesSessionPresenter.binding.getRoot().postDelayed(new s_2(exercisesSessionPresenter, 4), (long) 2000);
            break;
        // Kind 3 posts the animation on the root view after a 200 ms delay.
        case 3:
            FeedbackPresenter feedbackPresenter = (FeedbackPresenter) this.target;
            Intrinsics.checkNotNullParameter(feedbackPresenter, "this$0");
            View view = feedbackPresenter.binding.root;
            AnimationRunnable animationRunnable = new AnimationRunnable(feedbackPresenter, 2);
            view.postDelayed(animationRunnable, 200L);
            break;
        case 4:
            BottomSheetDialogFragment selectLanguageFragment = (SelectLanguageFragment) this.target;
            Intrinsics.checkNotNullParameter(selectLanguageFragment, "this$0");
            selectLanguageFragment.dismiss();
            break;
        // Kind 5 moves the cursor to the end of the password text, or to 0 when the text is null.
        case 5:
            TextInputEditText textInputEditText2 = (TextInputEditText) this.target;
            int i = SignInActivity.DEFAULT_INDEX;
        	Intrinsics.checkNotNullParameter(textInputEditText2, "$passwordEditTxt");
            Editable text = textInputEditText2.getText();
            int i2 = 0;
            if (text != null) {
                i2 = text.length();
            }
            textInputEditText2.setSelection(i2);
            break;
        // Any other kind treats target as a list of banner bindings and resets each progress bar
        // to 0.
        default:
            Intrinsics.checkNotNullParameter((List) this.target, (String) "$list");
            for (CompletionBannerBinding completionBannerBinding : (List<CompletionBannerBinding>) this.target) {
                completionBannerBinding.progressBar.setProgress(0);
            }
            break;
    }
    }
}
