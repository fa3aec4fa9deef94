/*
 * Finds circle_view's three child views once and keeps them in final fields. Both inflate
 * overloads end in bind, which also serves a view inflated elsewhere, and a layout lacking any of
 * the three throws an error naming the missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout circle_view.xml. */
public final class CircleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View circleFull;

  @NonNull
  public final View circleEmpty;

  @NonNull
  public final TextView circleNumber;

  public CircleViewBinding(@NonNull FrameLayout rootView, @NonNull View circleFull,
      @NonNull View circleEmpty, @NonNull TextView circleNumber) {
    this.rootView = rootView;
    this.circleFull = circleFull;
    this.circleEmpty = circleEmpty;
    this.circleNumber = circleNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; attaching then
    // happens by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleViewBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A break leaves id on the view just looked up: if circle_full and circle_empty are found but
    // circle_number is absent, id is left as R.id.circle_number.
    missingId: {
      id = R.id.circle_full;
      View circleFull = ViewBindings.findChildViewById(rootView, id);
      if (circleFull == null) {
        break missingId;
      }
      id = R.id.circle_empty;
      View circleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (circleEmpty == null) {
        break missingId;
      }
      id = R.id.circle_number;
      TextView circleNumber = ViewBindings.findChildViewById(rootView, id);
      if (circleNumber == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CircleViewBinding((FrameLayout) rootView, circleFull, circleEmpty, circleNumber);
    }
    // getResourceName returns package:type/entry, so the message names the id as it is written in
    // the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
