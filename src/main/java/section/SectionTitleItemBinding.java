/*
 * Binds section_title_item: inflate builds the view tree and bind finds its one TextView by id,
 * wrapping both with the root LinearLayout.
 */
package section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout section_title_item.xml. */
public final class SectionTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionTitleTv;

  public SectionTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionTitleTv) {
    this.rootView = rootView;
    this.sectionTitleTv = sectionTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the parent only supplies layout params and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.section_title_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTitleItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.section_title_tv;
      TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTv == null) {
        // Jumps out of the labeled block to the shared missing-view error below.
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SectionTitleItemBinding((LinearLayout) rootView, sectionTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
