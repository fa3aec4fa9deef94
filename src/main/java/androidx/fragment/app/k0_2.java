/*
 * A fixed set of four views: the constructor stores them without lookups or checks, and getRoot
 * returns D, the ViewGroup passed as root.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A list item's view binding under its R8 name: D is the item's root, E, F and G its three views
 * in the order the adapter passes them.
 */
public final class k0_2 implements ViewBinding {
    public final ViewGroup D;
    public final View E;
    public final View F;
    public final View G;

    /**
     * Argument order fixes the fields: first goes to E, second to F, third to G.
     */
    public k0_2(@NonNull ViewGroup root, @NonNull View first, @NonNull View second, @NonNull View third) {
        D = root;
        E = first;
        F = second;
        G = third;
    }

    @NonNull
    @Override
    public View getRoot() {
        return D;
    }
}
