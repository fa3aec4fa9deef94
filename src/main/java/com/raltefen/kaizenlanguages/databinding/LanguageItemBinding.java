/*
 * Holds typed references to the views of the language_item layout under a ConstraintLayout root: a
 * LinearLayout container, an ImageView, two TextViews and a plain View. Both inflate overloads end
 * in bind, which looks each one up by id once. It fails with a NullPointerException that names the
 * first missing id. slDivider is typed only as View, so any view type with that id binds.
 */
package com.raltefen.kaizenlanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout language_item.xml. */
public final class LanguageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. All five public fields are found beneath it, and none of them is the root
   * itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout slContainer;

  @NonNull
  public final ImageView slFlag;

  @NonNull
  public final TextView slLangauge;

  @NonNull
  public final TextView slLanguageVariant;

  @NonNull
  public final View slDivider;

  public LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout slContainer,
      @NonNull ImageView slFlag, @NonNull TextView slLangauge, @NonNull TextView slLanguageVariant,
      @NonNull View slDivider) {
    this.rootView = rootView;
    this.slContainer = slContainer;
    this.slFlag = slFlag;
    this.slLangauge = slLangauge;
    this.slLanguageVariant = slLanguageVariant;
    this.slDivider = slDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each id is set before its lookup, so a break leaves it on the view that was not found and
    // the later lookups are skipped.
    missingId: {
      id = R.id.sl_container;
      LinearLayout slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }
      id = R.id.sl_flag;
      ImageView slFlag = ViewBindings.findChildViewById(rootView, id);
      if (slFlag == null) {
        break missingId;
      }
      id = R.id.sl_langauge;
      TextView slLangauge = ViewBindings.findChildViewById(rootView, id);
      if (slLangauge == null) {
        break missingId;
      }
      id = R.id.sl_language_variant;
      TextView slLanguageVariant = ViewBindings.findChildViewById(rootView, id);
      if (slLanguageVariant == null) {
        break missingId;
      }
      id = R.id.sl_divider;
      // Typed as View, so this lookup succeeds for any view carrying sl_divider.
      View slDivider = ViewBindings.findChildViewById(rootView, id);
      if (slDivider == null) {
        break missingId;
      }
      return new LanguageItemBinding((ConstraintLayout) rootView, slContainer, slFlag, slLangauge,
        slLanguageVariant, slDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
