/*
 * Kind 0 plays the tick sound and switches the review card to its fourth title and subtitle. It
 * makes the leave-review button invisible and schedules the card to hide after 2000 ms. Any other
 * kind vibrates for 150 ms, which is how the progress-label scale-ups signal their start.
 */
package app.lesson.completion;

import android.widget.TextView;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;

import extensions.ViewExtensions;

import utils.AppUtils;

public final class CompletionTitleRunner implements Runnable {
   public final int kind;
   public final LessonCompletionPresenter presenter;

   public CompletionTitleRunner(LessonCompletionPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         LessonCompletionPresenter reviewPresenter = this.presenter;
         z1_2.g(reviewPresenter, "this$0");
         reviewPresenter.player(R.raw.tick);
         reviewPresenter.showReviewTexts(R.string.raltefen_app_review_title_4, R.string.raltefen_app_review_subtitle_4, null);
         TextView leaveReviewButton = reviewPresenter.binding.completionReview.leaveReviewButton;
         z1_2.f(leaveReviewButton, "binding.completionReview\u2026enAppReviewBtnLeaveReview");
         ViewExtensions.makeInvisible(leaveReviewButton);
         // The card stays on screen for two seconds with the new texts before it is hidden.
         reviewPresenter.hideReviewView(2000L);
         break;
      default:
         LessonCompletionPresenter feedbackPresenter = this.presenter;
         z1_2.g(feedbackPresenter, "this$0");
         AppUtils.vibrate(feedbackPresenter.activity, 150L);
      }

   }
}
