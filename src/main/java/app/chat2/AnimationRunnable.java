/*
 * Bundles four unrelated deferred UI actions in one Runnable, picked by the integer code given
 * with the target object. Type 0 scrolls the chat list to its last message, and type 1 fades in
 * the lesson-completion stars. Type 2 runs a shrinking circular reveal on the feedback reveal
 * layer, and any other code navigates from a RoutingActivity. Each branch casts the target to the
 * class it needs, so a code and target that don't match fail with ClassCastException when run
 * executes.
 */
package app.chat2;

import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.z0_2;

import ads.Intrinsics;

import com.raltefen.kaizenlanguages.ui.routing.RoutingActivity;

import app.lesson.completion.LessonCompletionPresenter;

import feedback.FeedbackRevealListener;
import feedback.FeedbackView;

import utils.AppUtils;

public final class AnimationRunnable implements Runnable {
    // Selects which of the combined actions runs
    public final int type;

    /**
     * Untyped receiver: ChatScreen for 0, LessonCompletionPresenter for 1, FeedbackView for 2,
     * RoutingActivity for any other code.
     */
    public final Object target;

    public AnimationRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ChatScreen chatScreen = (ChatScreen) this.target;
                Intrinsics.checkNotNullParameter(chatScreen, "this$0");
                // Scrolls only when there are at least two messages; with 5 messages it goes to
                // position 4, and with 0 or 1 it does nothing.
                if (chatScreen.messages.size() > 1) {
                    chatScreen.binding.chatMessagesRv.scrollToPosition(chatScreen.messages.size() - 1);
                }
                return;
            }
            case 1: {
                LessonCompletionPresenter presenter = (LessonCompletionPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                ImageView stars = presenter.binding.completionLightningStars;
                Intrinsics.checkNotNullExpressionValue(stars, "binding.completionLightningStars");
                // Alpha is set to 0 first so the 400 ms fade always starts fully transparent, even
                // if the stars were already showing.
                stars.setAlpha(0.0f);
                stars.animate().alpha(1.0f).withStartAction(new z0_2(stars, 3))
                        .withEndAction(new androidx.emoji2.text.k(presenter, 3)).setDuration(400L).start();
                return;
            }
            case 2: {
                FeedbackView feedbackView = (FeedbackView) this.target;
                Intrinsics.checkNotNullParameter(feedbackView, "this$0");
                int left = feedbackView.binding.feedbackAnchor.getLeft();
                int bottom = feedbackView.binding.feedbackAnchor.getBottom();
                // The starting radius is the anchor's larger side; a 120x80 anchor gives 120, and
                // the circle shrinks from there to 0 over 400 ms at a constant rate.
                double radius = Math.max((double) feedbackView.binding.feedbackAnchor.getWidth(), (double) feedbackView.binding.feedbackAnchor.getHeight());
                // Shrink the reveal circle from the anchor's bottom-left corner
                Animator animator = ViewAnimationUtils.createCircularReveal(feedbackView.binding.feedbackRevealLayer, left, bottom, (float) radius, 0);
                animator.setDuration(400L);
                animator.setInterpolator(new LinearInterpolator());
                // The listener is added before start() so it receives every callback of this
                // animator.
                animator.addListener(new FeedbackRevealListener(feedbackView));
                animator.start();
                return;
            }
            default: {
                RoutingActivity activity = (RoutingActivity) this.target;
                int defaultArg = RoutingActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtils.navigate(activity);
                return;
            }
        }
    }
}
