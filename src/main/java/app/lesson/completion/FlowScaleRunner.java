/*
 * Enlarges the words progress label to four times its size, after 500 ms and over 300 ms,
 * vibrating as it starts through CompletionTitleRunner kind 1. When the scale ends,
 * WordsProgressRunner hides that label and counts the words total up. animateNext is passed along
 * so the step after the count knows whether to continue.
 */
package app.lesson.completion;

import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import ads.z1_2;

public final class FlowScaleRunner implements Runnable {
   public final LessonCompletionPresenter presenter;
   public final boolean animateNext;

   public FlowScaleRunner(LessonCompletionPresenter presenter, boolean animateNext) {
      this.presenter = presenter;
      this.animateNext = animateNext;
   }

   @Override
   public final void run() {
      LessonCompletionPresenter scalePresenter = this.presenter;
      boolean next = this.animateNext;
      z1_2.g(scalePresenter, "this$0");
      ViewPropertyAnimator animator = scalePresenter.binding.flow.exercisesCompletionWordsProgress.animate();
      animator.scaleX(4.0F);
      animator.scaleY(4.0F);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.setStartDelay(500L);
      animator.setDuration(300L);
      animator.withStartAction(new CompletionTitleRunner(scalePresenter, 1));
      animator.withEndAction(new WordsProgressRunner(scalePresenter, next));
      animator.start();
   }
}
