/*
 * Shows the captured animator's current value as text in the gained-value view on every frame,
 * which gives a counting effect.
 */
package app.lesson.completion;

import android.animation.ValueAnimator;

import ads.z1_2;

public final class ValueTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final LessonCompletionPresenter presenter;
   public final ValueAnimator animator;

   public ValueTextUpdateListener(LessonCompletionPresenter presenter, ValueAnimator animator) {
      this.presenter = presenter;
      this.animator = animator;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator updatedAnimator) {
      LessonCompletionPresenter textPresenter = this.presenter;
      ValueAnimator source = this.animator;
      z1_2.g(textPresenter, "this$0");
      // toString keeps whatever form the animator yields, so a float animator would show decimals
      // such as 12.5.
      textPresenter.binding.completionGainedValue.setText(source.getAnimatedValue().toString());
   }
}
