/*
 * Holds the views of the subscribe preview layout under typed fields, so callers reach its close
 * button, titles, subtitle, list and subscribe label without their own lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required child by id and
 * builds the binding only if all six are found. A layout lacking any of them fails at bind time
 * with the missing view's resource name, not later at the first use.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout subscribe_preview.xml. */
public final class SubscribePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView upsellCloseBtn;

  @NonNull
  public final TextView upsellTitle1;

  @NonNull
  public final TextView upsellTitle2;

  @NonNull
  public final TextView upsellSubtitle;

  @NonNull
  public final RecyclerView upsellRv;

  @NonNull
  public final TextView upsellSubscribeBtnTitle;

  /**
   * Stores the views as given; nothing here checks them, so instances normally come from bind.
   */
  public SubscribePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView upsellCloseBtn, @NonNull TextView upsellTitle1,
      @NonNull TextView upsellTitle2, @NonNull TextView upsellSubtitle,
      @NonNull RecyclerView upsellRv, @NonNull TextView upsellSubscribeBtnTitle) {
    this.rootView = rootView;
    this.upsellCloseBtn = upsellCloseBtn;
    this.upsellTitle1 = upsellTitle1;
    this.upsellTitle2 = upsellTitle2;
    this.upsellSubtitle = upsellSubtitle;
    this.upsellRv = upsellRv;
    this.upsellSubscribeBtnTitle = upsellSubscribeBtnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static SubscribePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that fit it. Attaching is
    // always left to the addView below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.subscribe_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribePreviewBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, which leads to the throw below; a full set returns from inside the block.
    missingId: {
      id = R.id.upsell_close_btn;
      ImageView upsellCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (upsellCloseBtn == null) {
        break missingId;
      }
      id = R.id.upsell_title_1;
      TextView upsellTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (upsellTitle1 == null) {
        break missingId;
      }
      id = R.id.upsell_title_2;
      TextView upsellTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (upsellTitle2 == null) {
        break missingId;
      }
      id = R.id.upsell_subtitle;
      TextView upsellSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (upsellSubtitle == null) {
        break missingId;
      }
      id = R.id.upsell_rv;
      RecyclerView upsellRv = ViewBindings.findChildViewById(rootView, id);
      if (upsellRv == null) {
        break missingId;
      }
      id = R.id.upsell_subscribe_btn_title;
      TextView upsellSubscribeBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (upsellSubscribeBtnTitle == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubscribePreviewBinding((ConstraintLayout) rootView, upsellCloseBtn, upsellTitle1,
        upsellTitle2, upsellSubtitle, upsellRv, upsellSubscribeBtnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
