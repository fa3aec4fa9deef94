/*
 * Runs one of two feedback animations chosen by kind. With 0 it shrinks the feedback icon away;
 * with any other value it animates the banner's alpha and schedules a follow-up task two seconds
 * later.
 */
package app.feedback2;

import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import ads.Intrinsics;

import androidx.emoji2.text.DeferredUiTask;
import app.tasks.UiTaskRunnable;
import extensions.ViewExtensions;

public final class FeedbackBannerRunnable implements Runnable {
    public final int kind;
    public final FeedbackView screen;

    public FeedbackBannerRunnable(FeedbackView feedbackView, int i) {
        this.kind = i;
        this.screen = feedbackView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FeedbackView screen = this.screen;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Scales both axes to zero linearly over 300 ms. The end action runs only after
                // the shrink finishes.
                screen.binding.feedbackIcon.animate().scaleX(0.0f).scaleY(0.0f).setInterpolator(new LinearInterpolator()).setDuration(300L).withEndAction(new UiTaskRunnable(screen, 3)).start();
                return;
            default:
                FeedbackView screen2 = this.screen;
                Intrinsics.checkNotNullParameter(screen2, "this$0");
                TextView feedbackBanner = screen2.binding.feedbackBanner;
                Intrinsics.checkNotNullExpressionValue(feedbackBanner, "binding.feedbackBanner");
                ViewExtensions.animateAlpha(feedbackBanner);
                // Posted on the root view with a 2000 ms delay, so the follow-up task runs on the
                // UI thread two seconds after the alpha animation is started.
                screen2.binding.root.postDelayed(new DeferredUiTask(screen2, 5), 2000L);
                return;
        }
    }
}
