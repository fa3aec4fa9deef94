/*
 * Inflates or wraps the grammar pattern item layout: a LinearLayout root holding one TextView.
 * inflate leads to bind, and bind returns a binding only when the TextView is found.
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

/** View binding of the layout grammar_pattern_item.xml. */
public final class GrammarPatternItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grammarPatternTv;

  public GrammarPatternItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView grammarPatternTv) {
    this.rootView = rootView;
    this.grammarPatternTv = grammarPatternTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarPatternItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarPatternItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so this returns the item root, which bind needs; a given parent lends
    // LayoutParams without receiving the view.
    View root = inflater.inflate(R.layout.grammar_pattern_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarPatternItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.grammar_pattern_tv;
      // Searches the root's children, so the TextView must sit below the LinearLayout rather than
      // be the root itself.
      TextView grammarPatternTv = ViewBindings.findChildViewById(rootView, id);
      if (grammarPatternTv == null) {
        break missingId;
      }
      // The root must be a LinearLayout; another root type fails this cast.
      return new GrammarPatternItemBinding((LinearLayout) rootView, grammarPatternTv);
    }
    // Only one id is checked, so any failure names grammar_pattern_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
