/*
 * Calls a view pager holder's touch callback when a touch starts, moves or scrolls, and leaves the
 * event to the view's normal handling.
 */
package ui.language;

import android.view.MotionEvent;
import android.view.View;

import ads.z1_2;

public final class TouchListener implements View.OnTouchListener {
    public final ViewPagerViewHolder viewHolder;

    public TouchListener(ViewPagerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewPagerViewHolder holder = this.viewHolder;
        z1_2.g(holder, "this$0");
        // Down, move and scroll actions are reported; the event is never consumed.
        if (motionEvent.getAction() == 0 || motionEvent.getAction() == 2 || motionEvent.getAction() == 8) {
            // Move events repeat during a drag, so this callback can fire many times within one
            // gesture.
            holder.getTouchListener().invoke();
            return false;
        }
        return false;
    }
}
