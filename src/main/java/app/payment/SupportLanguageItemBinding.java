/*
 * Binds the views of one supported-language row: a container, a flag image, the language text and
 * a divider. The inflate overloads build the layout and always end in bind. bind resolves the four
 * children by id and either returns the finished binding or throws, naming the first id it could
 * not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout support_language_item.xml. */
public final class SupportLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout supportLanguageContainer;

  @NonNull
  public final ImageView supportLanguageFlag;

  @NonNull
  public final TextView supportLanguageLanguage;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View supportLanguageDivider;

  /**
   * Keeps the root private and exposes it only through getRoot, typed as the ConstraintLayout the
   * row is declared with.
   */
  public SupportLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout supportLanguageContainer, @NonNull ImageView supportLanguageFlag,
      @NonNull TextView supportLanguageLanguage, @NonNull View supportLanguageDivider) {
    this.rootView = rootView;
    this.supportLanguageContainer = supportLanguageContainer;
    this.supportLanguageFlag = supportLanguageFlag;
    this.supportLanguageLanguage = supportLanguageLanguage;
    this.supportLanguageDivider = supportLanguageDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps attaching in one place, the addView below; the parent only lends
    // its layout params to the inflated root.
    View root = inflater.inflate(R.layout.support_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportLanguageItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // The lookups run in declaration order and id is reassigned before each one, so when a lookup
    // returns null the break leaves id pointing at that view for the error message.
    missingId: {
      id = R.id.support_language_container;
      LinearLayout supportLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportLanguageContainer == null) {
        break missingId;
      }
      id = R.id.support_language_flag;
      ImageView supportLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (supportLanguageFlag == null) {
        break missingId;
      }
      id = R.id.support_language_language;
      TextView supportLanguageLanguage = ViewBindings.findChildViewById(rootView, id);
      if (supportLanguageLanguage == null) {
        break missingId;
      }
      id = R.id.support_language_divider;
      View supportLanguageDivider = ViewBindings.findChildViewById(rootView, id);
      if (supportLanguageDivider == null) {
        break missingId;
      }
      return new SupportLanguageItemBinding((ConstraintLayout) rootView, supportLanguageContainer,
        supportLanguageFlag, supportLanguageLanguage, supportLanguageDivider);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
