/*
 * Binds the daily reminder layout. inflate builds the layout and calls bind, which looks up each
 * required view under its root by id. bind either returns a binding holding them all or throws
 * naming the first id not found. The fields are final and set once in the constructor, so a
 * binding always holds every view.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout fragment_daily_reminder.xml. */
public final class ExplanationViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to daily_reminder_clock and typed only as View.
   */
  @NonNull
  public final View picker;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView later;

  /**
   * Bound to daily_reminder_set.
   */
  @NonNull
  public final TextView setButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ExplanationViewBinding(@NonNull CoordinatorLayout rootView, @NonNull View picker,
      @NonNull ImageView closeButton, @NonNull View divider, @NonNull ImageView image,
      @NonNull TextView later, @NonNull TextView setButton, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.picker = picker;
    this.closeButton = closeButton;
    this.divider = divider;
    this.image = image;
    this.later = later;
    this.setButton = setButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplanationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplanationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached and is added to parent only when asked, so bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.fragment_daily_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplanationViewBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.daily_reminder_clock;
      View picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }
      id = R.id.daily_reminder_close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.daily_reminder_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.daily_reminder_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.daily_reminder_later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }
      id = R.id.daily_reminder_set;
      TextView setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }
      id = R.id.daily_reminder_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.daily_reminder_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast needs a CoordinatorLayout root, and any other root type throws ClassCastException
      // here.
      return new ExplanationViewBinding((CoordinatorLayout) rootView, picker, closeButton, divider,
        image, later, setButton, subtitle, title);
    }
    // getResourceName gives the id's full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
