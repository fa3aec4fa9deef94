package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.languages.Language;
import app.lessons2.ScrollRestoreListener;
import app.lessons2.TutorPanel;

import en.q_2;
import extensions.ViewExtensions;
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
                GoAdFreePresenter option = (GoAdFreePresenter) target;
                List listOfData = (List) arg1;
                // Wraps the index to 0 once it reaches the list size, so paging cycles forever; an
                // empty list still pages to 0.
                if (option.currentPage == listOfData.size()) {
                    option.currentPage = 0;
                }
                ((ViewPager2) arg2).setCurrentItem(option.currentPage++, true);
                break;
            default:
                // Another version's scroll to the last completed lesson (TutorPanel's pending
                // position); nothing in this version constructs this kind, and its list scrolls
                // itself (TutorPanel.scrollToLastCompleted).
        }
    }
}
