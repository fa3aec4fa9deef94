/*
 * Slides the chat screen's chatCyclerRv list in from the right edge of the screen while fading it
 * from transparent to the requested alpha. Before it animates, it shows the list at alpha 0 and
 * reapplies the list and row heights stored in LayoutState. CallbackStartListener is given a
 * RefreshAction for the chat screen, and MeasureEndListener is given the list. Both are attached
 * before the 300 ms linear animation starts.
 */
package app.chat2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import ads.Intrinsics;

import java.util.Iterator;

import layoutstate.LayoutState;

import app.lesson.text.CallbackStartListener;
import app.lesson.text.MeasureEndListener;

import utils.AppUtils;

import androidx.core.view.ViewGroupKt;

import extensions.ViewExtensions;

public final class SlideInRunnable implements Runnable {
    public final ChatScreen chatScreen;

    /**
     * Final alpha of the fade; 1.0 ends fully opaque, 0.5 half transparent.
     */
    public final float targetAlpha;

    public SlideInRunnable(ChatScreen chatScreen, float targetAlpha) {
        this.chatScreen = chatScreen;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public final void run() {
        ChatScreen chatScreen = this.chatScreen;
        float targetAlpha = this.targetAlpha;
        Intrinsics.checkNotNullParameter(chatScreen, "this$0");
        RecyclerView recycler = chatScreen.binding.chatCyclerRv;
        Intrinsics.checkNotNullExpressionValue(recycler, "binding.chatCyclerRv");
        Activity activity = chatScreen.activity;
        RefreshAction callback = new RefreshAction(chatScreen);
        Intrinsics.checkNotNullParameter(activity, "context");
        // Alpha is zeroed before the list is shown, so it isn't drawn at full opacity ahead of the
        // first animation frame.
        recycler.setAlpha(0.0f);
        ViewExtensions.show(recycler);
        // Restore the remembered heights of the list and its items
        if (LayoutState.recyclerHeight != 0) {
            ViewGroup.LayoutParams params = recycler.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(params, "this.layoutParams");
            params.height = LayoutState.recyclerHeight;
            recycler.setLayoutParams(params);
            if (LayoutState.itemHeight != 0) {
                // Only rows attached at this moment are resized; rows bound later keep the height
                // from their own layout.
                Iterator<View> iterator = ViewGroupKt.getChildren(recycler).iterator();
                while (iterator.hasNext()) {
                    View it = iterator.next();
                    ViewGroup.LayoutParams params2 = it.getLayoutParams();
                    params2.height = LayoutState.itemHeight;
                    it.setLayoutParams(params2);
                }
            }
        }
        // Translation starts at the screen width in pixels, e.g. 1080 on a 1080-wide screen, so
        // the list begins just past the right edge and ends at 0.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(recycler, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.TRANSLATION_X, (float) AppUtils.getScreenSize(activity).x, 0.0f), PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, targetAlpha)});
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(this, slide, alpha)");
        animator.addListener(new CallbackStartListener(callback));
        animator.addListener(new MeasureEndListener(recycler));
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
