/*
 * Each method is a one-line static call into ContextCompat with the same arguments, so its results
 * and failures are ContextCompat's; the nested classes hold no state.
 */
package z2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under its R8 name: a is its lock object, and the nested per-API helpers
 * are b_2.b getDrawable, c_2.a getColor and d_2.a createDeviceProtectedStorageContext; b is getColorStateList.
 */
public final class a_2 {
    public static final Object a = new Object();

    private a_2() {
    }

    public static ColorStateList b(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static final class b_2 {
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class c_2 {
        public static int a(Context context, int id) {
            // Returns a packed ARGB int, resolved against the context's theme where the platform
            // supports that.
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class d_2 {
        public static Context a(Context context) {
            // ContextCompat gives null below API 24, where device-protected storage does not
            // exist.
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
