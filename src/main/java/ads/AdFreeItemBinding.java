/*
 * Inflates or wraps the ad-free item layout and hands out its root ConstraintLayout, one ImageView
 * and one TextView as typed fields. Both inflate overloads end in bind, which looks each child up
 * by id and builds the binding only when all are present, so every instance made through bind
 * holds non-null views.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout ad_free_item.xml. */
public final class AdFreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adFreeItemIv;

  @NonNull
  public final TextView adFreeItemTv;

  public AdFreeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adFreeItemIv,
      @NonNull TextView adFreeItemTv) {
    this.rootView = rootView;
    this.adFreeItemIv = adFreeItemIv;
    this.adFreeItemTv = adFreeItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFreeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent, which bind needs; a given parent still lends its LayoutParams.
    View root = inflater.inflate(R.layout.ad_free_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFreeItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.ad_free_item_iv;
      ImageView adFreeItemIv = ViewBindings.findChildViewById(rootView, id);
      if (adFreeItemIv == null) {
        break missingId;
      }
      id = R.id.ad_free_item_tv;
      TextView adFreeItemTv = ViewBindings.findChildViewById(rootView, id);
      if (adFreeItemTv == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdFreeItemBinding((ConstraintLayout) rootView, adFreeItemIv, adFreeItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
