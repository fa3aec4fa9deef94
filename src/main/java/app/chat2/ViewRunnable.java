/*
 * Holds two deferred hide actions in one Runnable, picked by the code given to the constructor.
 * Code 0 fades out the chat screen's message banner, and any other code hides a FeedbackView's
 * overlay.
 */
package app.chat2;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import ads.Intrinsics;

import feedback.FeedbackView;

import extensions.ViewExtensions;

public final class ViewRunnable implements Runnable {
    // Selects which of the combined actions runs
    public final int type;

    /**
     * Cast to ChatScreen for code 0 and to FeedbackView for any other code, so a mismatched pair
     * throws ClassCastException in run.
     */
    public final Object target;

    public ViewRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ChatScreen chatScreen = (ChatScreen) this.target;
                Intrinsics.checkNotNullParameter(chatScreen, "this$0");
                TextView banner = chatScreen.binding.chatMessageBanner;
                Intrinsics.checkNotNullExpressionValue(banner, "binding.chatMessageBanner");
                ViewExtensions.fadeOut(banner);
                return;
            default:
                FeedbackView feedbackView = (FeedbackView) this.target;
                Intrinsics.checkNotNullParameter(feedbackView, "this$0");
                LinearLayoutCompat overlay = feedbackView.binding.feedbackOverlay;
                Intrinsics.checkNotNullExpressionValue(overlay, "binding.feedbackOverlay");
                ViewExtensions.hide(overlay);
                return;
        }
    }
}
