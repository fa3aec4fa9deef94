/*
 * Slides the chat screen's chatSicRv list down by its own height over 300 ms, with ease-in and
 * ease-out motion. It does not call doOnEnd itself. It wraps doOnEnd in a DelegatingAction and
 * passes that, with the list, to the RecyclerEndListener attached to the animator.
 */
package app.chat2;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import ads.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.lesson.text.RecyclerEndListener;

public final class TranslateRunnable implements Runnable {
    public final ChatScreen chatScreen;

    public final Function0 doOnEnd;

    public TranslateRunnable(ChatScreen chatScreen, Function0 doOnEnd) {
        this.chatScreen = chatScreen;
        this.doOnEnd = doOnEnd;
    }

    @Override
    public final void run() {
        ChatScreen chatScreen = this.chatScreen;
        Function0 doOnEnd = this.doOnEnd;
        Intrinsics.checkNotNullParameter(chatScreen, "this$0");
        Intrinsics.checkNotNullParameter(doOnEnd, "$doOnEnd");
        RecyclerView sicRecycler = chatScreen.binding.chatSicRv;
        Intrinsics.checkNotNullExpressionValue(sicRecycler, "binding.chatSicRv");
        DelegatingAction callback = new DelegatingAction(doOnEnd);
        // Slide the list down by its own height
        ObjectAnimator animator = ObjectAnimator.ofFloat(sicRecycler, "translationY", new float[]{0.0f, (float) sicRecycler.getHeight()});
        animator.setDuration(300);
        animator.addListener(new RecyclerEndListener(sicRecycler, callback));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
