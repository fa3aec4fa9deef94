/*
 * Binds the character-set view. inflate builds the layout and calls bind, which finds the mixed,
 * romaji and hiragana buttons by id. bind either returns a binding of all three or throws naming
 * the first one missing. The constructor sets each final field once.
 */
package common;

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

/** View binding of the layout japanese_characters_set_view.xml. */
public final class JapaneseCharactersSetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mixedBtn;

  @NonNull
  public final TextView romajiBtn;

  @NonNull
  public final TextView hiraganaBtn;

  public JapaneseCharactersSetViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mixedBtn, @NonNull TextView romajiBtn, @NonNull TextView hiraganaBtn) {
    this.rootView = rootView;
    this.mixedBtn = mixedBtn;
    this.romajiBtn = romajiBtn;
    this.hiraganaBtn = hiraganaBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JapaneseCharactersSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JapaneseCharactersSetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added to parent only on request, so bind runs on the same root in
    // both cases.
    View root = inflater.inflate(R.layout.japanese_characters_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JapaneseCharactersSetViewBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A failed lookup breaks out of this labelled block to the throw, skipping the constructor.
    // The order is mixed, romaji, hiragana, so the first missing one is the one reported.
    missingId: {
      id = R.id.mixed_btn;
      TextView mixedBtn = ViewBindings.findChildViewById(rootView, id);
      if (mixedBtn == null) {
        break missingId;
      }
      id = R.id.romaji_btn;
      TextView romajiBtn = ViewBindings.findChildViewById(rootView, id);
      if (romajiBtn == null) {
        break missingId;
      }
      id = R.id.hiragana_btn;
      TextView hiraganaBtn = ViewBindings.findChildViewById(rootView, id);
      if (hiraganaBtn == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new JapaneseCharactersSetViewBinding((LinearLayout) rootView, mixedBtn, romajiBtn,
        hiraganaBtn);
    }
    // getResourceName turns the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
