/*
 * Two completion-screen steps picked by kind: kind 0 hides the review card, and any other kind
 * enlarges the grammar progress label fourfold, after a 500 ms delay and over 300 ms. The
 * enlargement vibrates as it starts, through CompletionTitleRunner kind 1. When it ends, it hides
 * the label and starts the grammar count-up through CompletionAnimationRunner kind 1.
 */
package app.lesson.completion;

import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.z1_2;

import extensions.ViewExtensions;

public final class CompletionReviewRunner implements Runnable {
   public final int kind;
   public final LessonCompletionPresenter presenter;

   public CompletionReviewRunner(LessonCompletionPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         LessonCompletionPresenter reviewPresenter = this.presenter;
         z1_2.g(reviewPresenter, "this$0");
         ConstraintLayout reviewRoot = reviewPresenter.binding.completionReview.getRoot();
         z1_2.f(reviewRoot, "binding.completionReview.root");
         ViewExtensions.hide(reviewRoot);
         break;
      default:
         LessonCompletionPresenter scalePresenter = this.presenter;
         z1_2.g(scalePresenter, "this$0");
         ViewPropertyAnimator animator = scalePresenter.binding.flow.exercisesCompletionGrammarProgress.animate();
         animator.scaleX(4.0F);
         animator.scaleY(4.0F);
         animator.setInterpolator(new AccelerateDecelerateInterpolator());
         animator.setStartDelay(500L);
         animator.setDuration(300L);
         // These actions run on the UI thread when the scale starts and ends, so the count-up
         // begins only after the label has finished growing.
         animator.withStartAction(new CompletionTitleRunner(scalePresenter, 1));
         animator.withEndAction(new CompletionAnimationRunner(scalePresenter, 1));
         animator.start();
      }

   }
}
