/*
 * Performs one small UI step chosen by the integer kind on a single stored target. The steps are
 * dispatching a fixed success message, fading in an exercise banner and scheduling a follow-up,
 * dismissing a language picker, moving a password field's cursor to the end, or zeroing progress
 * on a list of completion banners. Kinds 1 and 3 do nothing.
 */
package app.tasks;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import ads.Intrinsics;

import androidx.compose.ui.platform.s_2;

import app.payment.CompletionBannerBinding;
import app.lesson.completion.LessonCompletionPresenter;
import app.exercise.session.ExercisesSessionPresenter;
import languageselect.SelectLanguageFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;

import java.util.Collections;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.model.IntentData;
import extensions.ViewExtensions;

public final class UiTaskRunnable implements Runnable {
	/**
	 * Values from 6 upward all reach the default branch, which expects a List of
	 * CompletionBannerBinding as target.
	 */
	public final int kind;
	public final Object target;

    public UiTaskRunnable(Object target, int i) {
    	this.kind = i;
        this.target = target;
    }

    public final void run() {
    	int kind = this.kind;
    	switch (kind) {
        case 0:
            TransactionHandler transactionHandler = (TransactionHandler) this.target;
            transactionHandler.channel.dispatch("TRANSACTION SUCCESSFUL", Collections.emptyList());
            break;
        case 1:
            break;
        case 2:
            ExercisesSessionPresenter exercisesSessionPresenter = (ExercisesSessionPresenter) this.target;
            Intrinsics.checkNotNullParameter(exercisesSessionPresenter, "this$0");
            TextView textView7 = (TextView) exercisesSessionPresenter.binding.exercisesMessageBanner;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.exercisesMessageBanner");
            ViewExtensions.fadeIn(textView7);
            // The follow-up is posted to the root view's queue and runs about 2000 milliseconds
            // after the fade-in starts.
            exercisesSessionPresenter.binding.getRoot().postDelayed(new s_2(exercisesSessionPresenter, 4), (long) 2000);
            break;
        case 3:
            break;
        case 4:
            BottomSheetDialogFragment selectLanguageFragment = (SelectLanguageFragment) this.target;
            Intrinsics.checkNotNullParameter(selectLanguageFragment, "this$0");
            selectLanguageFragment.dismiss();
            break;
        case 5:
            TextInputEditText textInputEditText2 = (TextInputEditText) this.target;
            int i = SignInActivity.DEFAULT_INDEX;
        	Intrinsics.checkNotNullParameter(textInputEditText2, "$passwordEditTxt");
            Editable text = textInputEditText2.getText();
            // A null text counts as length 0, so the cursor goes to the start. Otherwise it goes
            // past the last character, for example setSelection(3) for "abc".
            int i2 = 0;
            if (text != null) {
                i2 = text.length();
            }
            textInputEditText2.setSelection(i2);
            break;
        default:
            Intrinsics.checkNotNullParameter((List) this.target, (String) "$list");
            // Every banner in the list is reset to 0 progress; an empty list changes nothing.
            for (CompletionBannerBinding completionBannerBinding : (List<CompletionBannerBinding>) this.target) {
                completionBannerBinding.completionProgress.setProgress(0);
            }
            break;
    }
    }
}
