/*
 * Inflates or wraps the loading layout: a ConstraintLayout root with a title, a subtitle, a
 * divider and a ProgressBar. Both inflate overloads end in bind, which checks the four ids in that
 * order and builds the binding only when all exist.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout loading.xml. */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Typed as a TextView, so the layout's loading_divider must be a TextView or a subclass, not a
   * plain View.
   */
  @NonNull
  public final TextView divider;

  /**
   * Final like the other fields; the binding holds no progress state of its own, only the view.
   */
  @NonNull
  public final ProgressBar progressBar;

  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView divider,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's own root, which bind casts
    // below.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each break skips the remaining lookups, so later ids are never searched once one fails.
    missingId: {
      id = R.id.loading_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.loading_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.loading_divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.loading_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LoadingBinding((ConstraintLayout) rootView, titleView, subtitleView, divider,
        progressBar);
    }
    // For example, a layout without its divider gives a message ending in :id/loading_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
