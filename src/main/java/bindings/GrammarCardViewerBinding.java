/*
 * Binds the grammar card layout. Both inflate overloads inflate it unattached, optionally add it
 * to the parent, then pass the root to bind. bind finds the five child views by id in a fixed
 * order and either builds a binding holding all of them or throws, naming the first id it could
 * not find. The fields are final, so a binding always refers to the views found at bind time.
 */
package bindings;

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
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

/** View binding of the layout grammar_card_viewer.xml. */
public final class GrammarCardViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView grammarBackBtn;

  @NonNull
  public final TextView grammarSubtitle;

  @NonNull
  public final JapaneseCharactersSetView grammarJapaneseToggle;

  @NonNull
  public final TextView grammarEmptyScreen;

  @NonNull
  public final RecyclerView grammarRv;

  /**
   * Takes the views as given and checks nothing, so a caller that builds one directly must pass
   * views from the same layout.
   */
  public GrammarCardViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView grammarBackBtn, @NonNull TextView grammarSubtitle,
      @NonNull JapaneseCharactersSetView grammarJapaneseToggle,
      @NonNull TextView grammarEmptyScreen, @NonNull RecyclerView grammarRv) {
    this.rootView = rootView;
    this.grammarBackBtn = grammarBackBtn;
    this.grammarSubtitle = grammarSubtitle;
    this.grammarJapaneseToggle = grammarJapaneseToggle;
    this.grammarEmptyScreen = grammarEmptyScreen;
    this.grammarRv = grammarRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarCardViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarCardViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false in this call so that bind receives the layout's own root
    // rather than the parent. When asked, the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.grammar_card_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarCardViewerBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each break leaves the block with id still holding the failed lookup and skips the rest;
    // reaching the return means all five views were found.
    missingId: {
      id = R.id.grammar_back_btn;
      ImageView grammarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (grammarBackBtn == null) {
        break missingId;
      }
      id = R.id.grammar_subtitle;
      TextView grammarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (grammarSubtitle == null) {
        break missingId;
      }
      id = R.id.grammar_japanese_toggle;
      JapaneseCharactersSetView grammarJapaneseToggle = ViewBindings.findChildViewById(rootView, id);
      if (grammarJapaneseToggle == null) {
        break missingId;
      }
      id = R.id.grammar_empty_screen;
      TextView grammarEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (grammarEmptyScreen == null) {
        break missingId;
      }
      id = R.id.grammar_rv;
      RecyclerView grammarRv = ViewBindings.findChildViewById(rootView, id);
      if (grammarRv == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new GrammarCardViewerBinding((ConstraintLayout) rootView, grammarBackBtn,
        grammarSubtitle, grammarJapaneseToggle, grammarEmptyScreen, grammarRv);
    }
    // If the back button is found but grammar_subtitle is not, id is R.id.grammar_subtitle here,
    // and the message ends with its full resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
