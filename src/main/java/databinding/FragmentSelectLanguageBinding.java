/*
 * Binds the fragment_select_language layout: a ConstraintLayout root with an ImageView, two
 * TextViews, a LinearLayout and a RecyclerView, all of them required. The inflate overloads create
 * the tree and pass it to bind, which resolves the five ids in order and either returns the
 * binding or throws for the first id that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout fragment_select_language.xml. */
public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id select_language_sheet_flag, so field names do not follow the ids; renaming
   * an id in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final ImageView slFlag;

  @NonNull
  public final TextView slTitle;

  @NonNull
  public final LinearLayout slSubtitleContainer;

  @NonNull
  public final TextView slSubtitle;

  @NonNull
  public final RecyclerView slRv;

  public FragmentSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView slFlag, @NonNull TextView slTitle,
      @NonNull LinearLayout slSubtitleContainer, @NonNull TextView slSubtitle,
      @NonNull RecyclerView slRv) {
    this.rootView = rootView;
    this.slFlag = slFlag;
    this.slTitle = slTitle;
    this.slSubtitleContainer = slSubtitleContainer;
    this.slSubtitle = slSubtitle;
    this.slRv = slRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and attaching is left to the
    // explicit addView below, which throws if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Lookups run in field order, and the first null ends the block, so later views are never
    // looked up and only one missing id is ever reported.
    missingId: {
      id = R.id.select_language_sheet_flag;
      ImageView slFlag = ViewBindings.findChildViewById(rootView, id);
      if (slFlag == null) {
        break missingId;
      }
      id = R.id.sl_title;
      TextView slTitle = ViewBindings.findChildViewById(rootView, id);
      if (slTitle == null) {
        break missingId;
      }
      id = R.id.sl_subtitle_container;
      LinearLayout slSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (slSubtitleContainer == null) {
        break missingId;
      }
      id = R.id.sl_subtitle;
      TextView slSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (slSubtitle == null) {
        break missingId;
      }
      id = R.id.sl_rv;
      RecyclerView slRv = ViewBindings.findChildViewById(rootView, id);
      if (slRv == null) {
        break missingId;
      }
      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws a ClassCastException instead of the missing-view exception.
      return new FragmentSelectLanguageBinding((ConstraintLayout) rootView, slFlag, slTitle,
        slSubtitleContainer, slSubtitle, slRv);
    }
    // Converts the failing id into its resource name for the message, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
