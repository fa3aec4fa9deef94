/*
 * Gives typed access to the views of the placement layout: an image, three level blocks that each
 * hold a title and a subtitle, and a continue control. inflate creates the view tree and passes it
 * to bind. bind looks up all eleven children by id and either builds the binding or throws, naming
 * the first view that is absent. Every field is final and public except the root, which getRoot
 * returns, so the object is fixed once bind returns.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout placement.xml. */
public final class PlacementBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same view bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView placementBooksBlock;

  /**
   * Each of the easy, beginner and advanced levels is bound as a LinearLayout container plus two
   * TextViews that are looked up on their own, so the texts are reached without walking the
   * container's children.
   */
  @NonNull
  public final LinearLayout placementEasyBlock;

  @NonNull
  public final TextView placementEasyTitle;

  @NonNull
  public final TextView placementEasySubTitle;

  @NonNull
  public final LinearLayout placementBeginnerBlock;

  @NonNull
  public final TextView placementBeginnerTitle;

  @NonNull
  public final TextView placementBeginnerSubTitle;

  @NonNull
  public final LinearLayout placementAdvancedBlock;

  @NonNull
  public final TextView placementAdvancedTitle;

  @NonNull
  public final TextView placementAdvancedSubTitle;

  /**
   * Typed as AppCompatTextView, and the assignment in bind casts the found view to that class. A
   * layout that uses a plain TextView or a button of another class under this id fails with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final AppCompatTextView placementContinueBtn;

  public PlacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placementBooksBlock, @NonNull LinearLayout placementEasyBlock,
      @NonNull TextView placementEasyTitle, @NonNull TextView placementEasySubTitle,
      @NonNull LinearLayout placementBeginnerBlock, @NonNull TextView placementBeginnerTitle,
      @NonNull TextView placementBeginnerSubTitle, @NonNull LinearLayout placementAdvancedBlock,
      @NonNull TextView placementAdvancedTitle, @NonNull TextView placementAdvancedSubTitle,
      @NonNull AppCompatTextView placementContinueBtn) {
    this.rootView = rootView;
    this.placementBooksBlock = placementBooksBlock;
    this.placementEasyBlock = placementEasyBlock;
    this.placementEasyTitle = placementEasyTitle;
    this.placementEasySubTitle = placementEasySubTitle;
    this.placementBeginnerBlock = placementBeginnerBlock;
    this.placementBeginnerTitle = placementBeginnerTitle;
    this.placementBeginnerSubTitle = placementBeginnerSubTitle;
    this.placementAdvancedBlock = placementAdvancedBlock;
    this.placementAdvancedTitle = placementAdvancedTitle;
    this.placementAdvancedSubTitle = placementAdvancedSubTitle;
    this.placementContinueBtn = placementContinueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; the
    // parent, when given, only lends layout params, and the addView below attaches the root if the
    // caller asked for it.
    View root = inflater.inflate(R.layout.placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacementBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A null lookup breaks out with id left at the failing id, and the statements after the block
    // turn it into an exception. The order is fixed: if both placement_easy_title and
    // placement_continue_btn were absent, only placement_easy_title would be reported, because the
    // search stops at the first miss.
    missingId: {
      id = R.id.placement_books_block;
      ImageView placementBooksBlock = ViewBindings.findChildViewById(rootView, id);
      if (placementBooksBlock == null) {
        break missingId;
      }
      id = R.id.placement_easy_block;
      LinearLayout placementEasyBlock = ViewBindings.findChildViewById(rootView, id);
      if (placementEasyBlock == null) {
        break missingId;
      }
      id = R.id.placement_easy_title;
      TextView placementEasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (placementEasyTitle == null) {
        break missingId;
      }
      id = R.id.placement_easy_sub_title;
      TextView placementEasySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (placementEasySubTitle == null) {
        break missingId;
      }
      id = R.id.placement_beginner_block;
      LinearLayout placementBeginnerBlock = ViewBindings.findChildViewById(rootView, id);
      if (placementBeginnerBlock == null) {
        break missingId;
      }
      id = R.id.placement_beginner_title;
      TextView placementBeginnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (placementBeginnerTitle == null) {
        break missingId;
      }
      id = R.id.placement_beginner_sub_title;
      TextView placementBeginnerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (placementBeginnerSubTitle == null) {
        break missingId;
      }
      id = R.id.placement_advanced_block;
      LinearLayout placementAdvancedBlock = ViewBindings.findChildViewById(rootView, id);
      if (placementAdvancedBlock == null) {
        break missingId;
      }
      id = R.id.placement_advanced_title;
      TextView placementAdvancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (placementAdvancedTitle == null) {
        break missingId;
      }
      id = R.id.placement_advanced_sub_title;
      TextView placementAdvancedSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (placementAdvancedSubTitle == null) {
        break missingId;
      }
      id = R.id.placement_continue_btn;
      AppCompatTextView placementContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (placementContinueBtn == null) {
        break missingId;
      }
      // Runs only when all eleven views were found; the ConstraintLayout cast is checked here,
      // after the searches, and throws ClassCastException for any other root type.
      return new PlacementBinding((ConstraintLayout) rootView, placementBooksBlock,
        placementEasyBlock, placementEasyTitle, placementEasySubTitle, placementBeginnerBlock,
        placementBeginnerTitle, placementBeginnerSubTitle, placementAdvancedBlock,
        placementAdvancedTitle, placementAdvancedSubTitle, placementContinueBtn);
    }
    // getResourceName expands the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
