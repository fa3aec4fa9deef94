/*
 * Wraps one inflated flag item whose root view is itself the image, so no child lookup happens and
 * flag and getRoot() return the same object. Every path through inflate ends in bind, which always
 * sets mode to 0.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout select_language_viewpager_item.xml. */
public final class ViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  public final int mode;

  @NonNull
  public final AppCompatImageView flag;

  public ViewPagerItemBinding(@NonNull AppCompatImageView rootView, int mode) {
    this.rootView = rootView;
    this.mode = mode;
    this.flag = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attaching is left to addView
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.select_language_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerItemBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root fails here with a message naming
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not an AppCompatImageView.
    return new ViewPagerItemBinding((AppCompatImageView) rootView, 0);
  }
}
