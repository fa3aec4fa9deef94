package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.languages.Language;
import app.lessons2.ScrollRestoreListener;
import app.lessons2.TutorPanel;

import en.q_2;
import extensions.ViewExtensions;
import app.view.w_2;
import kotlin.Pair;
import mm.r_2;

import java.util.List;

/**
 * Runnable shared by several callers; type decides how target, arg1 and arg2 are cast.
 */
public final class RunnableDispatcher implements Runnable {
    // Selects which action this runnable performs
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public RunnableDispatcher(Object target, Object arg1, Object arg2, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PreviewOption option = (PreviewOption) target;
                List listOfData = (List) arg1;
                // Wraps the index to 0 once it reaches the list size, so paging cycles forever; an
                // empty list still pages to 0.
                if (option.index == listOfData.size()) {
                    option.index = 0;
                }
                ((ViewPager2) arg2).c(option.index++, true);
                break;
            default:
                Pair pair = (Pair) target;
                String path = null;
                if (pair != null) {
                    path = (String) pair.getFirst();
                }
                if (path == null) {
                    ((TutorPanel) arg1).scrollToTopWhenReady((LinearLayoutManager) arg2);
                } else {
                    // The language key is the first "_"-separated part of the path, e.g. "ja_unit"
                    // gives "ja"; unknown keys fall back to Language.None.
                    Language language = Language.Companion.fromKey((String) r_2.X(q_2.s0(
                            path,
                            new String[]{"_"},
                            false, 0, 6
                    )));
                    if (language == null) {
                        language = Language.None;
                    }
                    int unit = ((Number) pair.getSecond()).intValue();
                    // Position is the language level plus the unit offset, e.g. level 3 and unit 2
                    // give 4; positions of 1 or less just scroll to top.
                    int visiblePos = language.level + (unit - 1);
                    if (visiblePos > 1) {
                        View rv = ((TutorPanel) arg1).binding.tutorsRv;
                        // If the list is not attached or still needs layout, scrolling is deferred
                        // to a layout listener with the same 70 dp offset.
                        if (!w_2.g.c(rv) || rv.isLayoutRequested()) {
                            // Scroll once the list has been laid out
                            rv.addOnLayoutChangeListener(new ScrollRestoreListener(
                                    (LinearLayoutManager) arg2,
                                    visiblePos,
                                    70,
                                    (TutorPanel) arg1
                            ));
                        } else {
                            int offset = ViewExtensions.dpToPx(70, ((TutorPanel) arg1).context);
                            LinearLayoutManager manager = (LinearLayoutManager) arg2;
                            // Sets the target position and pixel offset directly, then clears any
                            // pending saved anchor so it does not override them.
                            manager.x = visiblePos;
                            manager.y = offset;
                            LinearLayoutManager.d_2 pendingState = manager.z;
                            if (pendingState != null) {
                                pendingState.D = -1;
                            }
                            // Requests layout so the new position takes effect before loading is
                            // shown.
                            manager.E0();
                            ((TutorPanel) arg1).showLoading();
                        }
                    } else {
                        ((TutorPanel) arg1).scrollToTopWhenReady((LinearLayoutManager) arg2);
                    }
                }
        }
    }
}
