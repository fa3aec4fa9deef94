/*
 * Receives rating bar changes for a LessonCompletionPresenter, rounds ratings the user made up to
 * a whole number, stores them, and reports that number as text to the presenter's listener.
 */
package app.lesson.completion;

import android.widget.RatingBar;

import ads.z1_2;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final LessonCompletionPresenter f$0;

    public RatingChangeListener(LessonCompletionPresenter lessonCompletionPresenter) {
        this.f$0 = lessonCompletionPresenter;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        LessonCompletionPresenter this$0 = this.f$0;
        z1_2.g(this$0, "this$0");
        // Changes not made by the user, such as the setRating call below, arrive with z false and
        // are ignored, so that call cannot loop back into this branch.
        if (z) {
            // Rating is rounded up, so 3.5 becomes 4.0. That pushes a half-star choice over the
            // store-review threshold of 4 in ViewClickListener.
            double ceil = Math.ceil(f);
            this$0.rating = (float) ceil;
            this$0.binding.ratingSection.ratingBar.setRating((float) ceil);
            CompletionScreenListener completionScreenListener = this$0.listener;
            if (completionScreenListener == null) {
                return;
            }
            completionScreenListener.showError(String.valueOf((int) this$0.rating));
        }
    }
}
