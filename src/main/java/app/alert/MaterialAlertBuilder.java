package app.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Material's alert dialog builder under the name the app's dialog builder uses; a() is create(). */
public class MaterialAlertBuilder extends MaterialAlertDialogBuilder {
    public MaterialAlertBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialog a() {
        return create();
    }
}
