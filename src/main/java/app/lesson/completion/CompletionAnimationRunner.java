/*
 * Runs one of two completion-screen animation steps on the presenter's binding, chosen by kind.
 * Kind 0 slides the gained value and star off to the left while the title and the progress-views
 * holder slide in from the right, all together over 300 ms, and hands the set's events to two
 * listeners. Any other kind hides the grammar progress label and counts the grammar total up from
 * its pre-lesson value. It runs as the end action of the grammar scale-up started in
 * CompletionReviewRunner.
 */
package app.lesson.completion;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.content.ExercisesProgressDto;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;

import databinding.CompletionFlowBinding;

import extensions.ViewExtensions;

import utils.AppUtils;

public final class CompletionAnimationRunner implements Runnable {
   /**
    * Selects the branch in run(): 0 is the slide, and every other value is the grammar count-up.
    */
   public final int kind;
   public final LessonCompletionPresenter presenter;

   public CompletionAnimationRunner(LessonCompletionPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         LessonCompletionPresenter slidePresenter = this.presenter;
         z1_2.g(slidePresenter, "this$0");
         // Screen width is the slide distance. The title is first pushed one full width to the
         // right so animating translationX to 0 brings it in, while the value and star move one
         // width left, out of view.
         float screenWidth = AppUtils.getScreenSize(slidePresenter.activity).x;
         TextView title = slidePresenter.binding.completionTitle;
         z1_2.f(title, "binding.completionTitle");
         title.setTranslationX(screenWidth);
         ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(title, "translationX", new float[]{0.0F});
         title.setText(slidePresenter.activity.getString(R.string.lesson_completion_streaks));
         TextView gainedValue = slidePresenter.binding.completionGainedValue;
         z1_2.f(gainedValue, "binding.completionGainedValue");
         ObjectAnimator gainedAnimator = ObjectAnimator.ofFloat(gainedValue, "translationX", new float[]{-screenWidth});
         AppCompatImageView star = slidePresenter.binding.completionStar;
         z1_2.f(star, "binding.completionStar");
         ObjectAnimator starAnimator = ObjectAnimator.ofFloat(star, "translationX", new float[]{-screenWidth});
         LinearLayout progressViewsHolder = slidePresenter.binding.completionProgerssviewsHolder;
         z1_2.f(progressViewsHolder, "binding.completionProgerssviewsHolder");
         // The holder starts offset by its own width rather than the screen width; getWidth() is 0
         // before layout, in which case it starts in place and does not visibly slide.
         progressViewsHolder.setTranslationX((float)progressViewsHolder.getWidth());
         ObjectAnimator holderAnimator = ObjectAnimator.ofFloat(progressViewsHolder, "translationX", new float[]{0.0F});
         AnimatorSet set = new AnimatorSet();
         // All four animators start together and share the duration and interpolator set below.
         set.play(gainedAnimator).with(starAnimator).with(holderAnimator).with(titleAnimator);
         set.setDuration(300L);
         set.setInterpolator(new AccelerateDecelerateInterpolator());
         set.addListener(new LessonCardShowListener(progressViewsHolder));
         set.addListener(new LightningBoltAnimationListener(slidePresenter));
         set.start();
         break;
      default:
         LessonCompletionPresenter countPresenter = this.presenter;
         z1_2.g(countPresenter, "this$0");
         AppCompatTextView grammarProgress = countPresenter.binding.flow.exercisesCompletionGrammarProgress;
         z1_2.f(grammarProgress, "binding.flow.exercisesCompletionGrammarProgress");
         ViewExtensions.hide(grammarProgress);
         ExercisesProgressDto result = countPresenter.lessonResult;
         // Without a lesson result nothing animates and CompletionEndListener is never attached,
         // so the flow stops here with the label hidden.
         if(result != null) {
            CompletionFlowBinding flow = countPresenter.binding.flow;
            z1_2.f(flow, "binding.flow");
            AppCompatTextView grammarCompleted = flow.exercisesCompletionGrammarCompleted;
            z1_2.f(grammarCompleted, "flow.exercisesCompletionGrammarCompleted");
            // Counts from the total before this lesson to the total after it; for example, 40
            // completed with grammarTotal 5 animates 35 up to 40.
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{result.getGrammarCompleted() - countPresenter.grammarTotal, result.getGrammarCompleted()});
            animator.setStartDelay(300L);
            animator.setDuration(500L);
            animator.addUpdateListener(new GrammarCountUpListener(animator, result, grammarCompleted, countPresenter));
            animator.addListener(new CompletionEndListener(countPresenter));
            animator.start();
         }
      }

   }
}
