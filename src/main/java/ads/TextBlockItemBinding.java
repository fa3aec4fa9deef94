/*
 * Wraps the text_block_item layout: a LinearLayout root with one TextView, text_block_tv, exposed
 * as textBlockTv. inflate builds the tree unattached and hands it to bind, which either returns a
 * binding with both views set or throws.
 */
package ads;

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

/** View binding of the layout text_block_item.xml. */
public final class TextBlockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBlockTv;

  public TextBlockItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textBlockTv) {
    this.rootView = rootView;
    this.textBlockTv = textBlockTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate from adding the root itself, while parent still supplies its layout
    // params; the explicit addView below is the only attaching step.
    View root = inflater.inflate(R.layout.text_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBlockItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.text_block_tv;
      TextView textBlockTv = ViewBindings.findChildViewById(rootView, id);
      if (textBlockTv == null) {
        break missingId;
      }
      // Casting rootView assumes the layout's root is a LinearLayout; with any other root this
      // throws ClassCastException instead of the missing-view error.
      return new TextBlockItemBinding((LinearLayout) rootView, textBlockTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
