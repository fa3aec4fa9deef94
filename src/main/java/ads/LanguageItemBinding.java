/*
 * Inflates or wraps the language list item: a ConstraintLayout root with a flag image and two text
 * views for the language and its variant. Both inflate overloads end in bind, which checks flag,
 * language and language_variant in that order and builds the binding only when all three exist.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout select_language_item.xml. */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flag;

  @NonNull
  public final AppCompatTextView language;

  @NonNull
  public final AppCompatTextView languageVariant;

  /**
   * Does no checks of its own; bind is the path that guarantees the three views are present.
   */
  public LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView flag,
      @NonNull AppCompatTextView language, @NonNull AppCompatTextView languageVariant) {
    this.rootView = rootView;
    this.flag = flag;
    this.language = language;
    this.languageVariant = languageVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_language_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the view is added after inflation so that the root, not the
      // parent, is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.flag;
      // A view of another class under R.id.flag fails the generic cast with ClassCastException
      // rather than returning null.
      AppCompatImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }
      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }
      id = R.id.language_variant;
      AppCompatTextView languageVariant = ViewBindings.findChildViewById(rootView, id);
      if (languageVariant == null) {
        break missingId;
      }
      return new LanguageItemBinding((ConstraintLayout) rootView, flag, language, languageVariant);
    }
    // If flag and language_variant are both missing, the message names only flag, the first one
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
