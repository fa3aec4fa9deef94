package androidx.fragment.app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of subscription_preview_item.xml under its R8 name: D is the root, E the avatar, F
 * the subtitle and G the title.
 */
public final class k0_2 implements ViewBinding {
    public final ConstraintLayout D;
    public final View E;
    public final View F;
    public final View G;

    public k0_2(ConstraintLayout root, View avatar, View subtitle, View title) {
        this.D = root;
        this.E = avatar;
        this.F = subtitle;
        this.G = title;
    }

    @Override
    public View getRoot() {
        return D;
    }
}
