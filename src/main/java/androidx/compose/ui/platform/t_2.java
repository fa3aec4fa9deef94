/*
 * d sets dialog's cancelable flag before show is called on shown; false keeps a back press from
 * cancelling it.
 */
package androidx.compose.ui.platform;

import android.app.Dialog;

/** R8 outline (placed in this package by R8): shows a built dialog, cancelable or not. */
public final class t_2 {
    private t_2() {
    }

    public static void d(Dialog dialog, boolean cancelable, Object builder, Dialog shown) {
        dialog.setCancelable(cancelable);
        shown.show();
    }
}
