/*
 * Copies each frame's value from the captured animator into the flow's progress bar, so the bar
 * fills as the animator runs.
 */
package app.lesson.completion;

import android.animation.ValueAnimator;

import ads.z1_2;

public final class ProgressBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final LessonCompletionPresenter presenter;
   public final ValueAnimator animator;

   public ProgressBarUpdateListener(LessonCompletionPresenter presenter, ValueAnimator animator) {
      this.presenter = presenter;
      this.animator = animator;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator updatedAnimator) {
      LessonCompletionPresenter progressPresenter = this.presenter;
      ValueAnimator source = this.animator;
      z1_2.g(progressPresenter, "this$0");
      // The value is read from the stored animator, not the parameter, and parsed from its string
      // form. The animator must therefore yield integers, as ValueAnimator.ofInt does; a float
      // value such as 12.5 would make parseInt throw.
      progressPresenter.binding.flow.exercisesCompletionProgressBar.setProgress(Integer.parseInt(source.getAnimatedValue().toString()));
   }
}
