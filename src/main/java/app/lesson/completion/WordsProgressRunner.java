/*
 * Hides the words progress label and, if the presenter holds a lesson result, animates the words
 * completed from the pre-lesson value to the current one. A WordsCountUpListener receives each
 * frame together with the target view. CompletionAnimationEndListener receives the end of the
 * animation together with animateNext. The whole step runs as the end action of FlowScaleRunner's
 * scale-up.
 */
package app.lesson.completion;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import app.content.ExercisesProgressDto;

import ads.z1_2;

import databinding.CompletionFlowBinding;

import extensions.ViewExtensions;

public final class WordsProgressRunner implements Runnable {
   public final LessonCompletionPresenter presenter;
   public final boolean animateNext;

   public WordsProgressRunner(LessonCompletionPresenter presenter, boolean animateNext) {
      this.presenter = presenter;
      this.animateNext = animateNext;
   }

   @Override
   public final void run() {
      LessonCompletionPresenter countPresenter = this.presenter;
      boolean next = this.animateNext;
      z1_2.g(countPresenter, "this$0");
      AppCompatTextView wordsProgress = countPresenter.binding.flow.exercisesCompletionWordsProgress;
      z1_2.f(wordsProgress, "binding.flow.exercisesCompletionWordsProgress");
      ViewExtensions.hide(wordsProgress);
      ExercisesProgressDto result = countPresenter.lessonResult;
      // With no result, only the hide happens and no end listener is attached, so the step it
      // would trigger never runs.
      if(result != null) {
         CompletionFlowBinding flow = countPresenter.binding.flow;
         z1_2.f(flow, "binding.flow");
         AppCompatTextView wordsCompleted = flow.exercisesCompletionWordsCompleted;
         z1_2.f(wordsCompleted, "flow.exercisesCompletionWordsCompleted");
         // For example, 120 words completed with a words total of 8 counts from 112 up to 120. The
         // start value is negative whenever the total exceeds the completed count.
         ValueAnimator animator = ValueAnimator.ofInt(new int[]{result.getWordsCompleted() - countPresenter.getWordsTotal(), result.getWordsCompleted()});
         // Starts 300 ms after the label hides and runs for 500 ms.
         animator.setStartDelay(300L);
         animator.setDuration(500L);
         animator.addUpdateListener(new WordsCountUpListener(animator, result, wordsCompleted, countPresenter));
         animator.addListener(new CompletionAnimationEndListener(next, countPresenter));
         animator.start();
      }
   }
}
