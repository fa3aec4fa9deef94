/*
 * Static helpers: a four-way integer sum, plus two lookups that pass their result through an
 * Intrinsics null check under a label given by the caller.
 */
package app.chat2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ads.Intrinsics;

public final class UiUtils {
    /**
     * Plain int addition, so a total above Integer.MAX_VALUE wraps around to a negative number.
     */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Returns the hosting activity's store, not one owned by the fragment. The factory argument is
     * used only as the null-check label, and requireActivity throws if the fragment isn't
     * attached.
     */
    public static ViewModelStore getViewModel(Fragment fragment, String factory) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, factory);
        return store;
    }

    public static String getString2(Activity activity, int res, String expression) {
        String string = activity.getResources().getString(res);
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }
}
