/*
 * Drives one entry of the presenter's progressBars list: on every frame it sets that entry's bar
 * to the captured animator's current value.
 */
package app.lesson.completion;

import android.animation.ValueAnimator;

import ads.z1_2;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int index;
   public final LessonCompletionPresenter presenter;
   public final ValueAnimator animator;

   public ProgressUpdateListener(LessonCompletionPresenter presenter, int index, ValueAnimator animator) {
      this.presenter = presenter;
      this.index = index;
      this.animator = animator;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator updatedAnimator) {
      LessonCompletionPresenter progressPresenter = this.presenter;
      int position = this.index;
      ValueAnimator source = this.animator;
      z1_2.g(progressPresenter, "this$0");
      // index must be valid for progressBars whenever frames arrive, or get throws. The value
      // passes through toString and parseInt, so only integer animators work here.
      progressPresenter.progressBars.get(position).progressBar.setProgress(Integer.parseInt(source.getAnimatedValue().toString()));
   }
}
