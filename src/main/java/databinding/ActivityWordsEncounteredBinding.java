/*
 * Binds the words list screen: subtitle, retry text, progress bar, empty-screen text and recycler
 * view. Both inflate overloads end in bind, which checks the five ids one after another. When all
 * are present it returns the binding from inside a labeled block; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout activity_words_encountered.xml. */
public final class ActivityWordsEncounteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView wordsListSubtitle;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final ProgressBar wordsListProgressBar;

  @NonNull
  public final TextView wordsListEmptyScreen;

  @NonNull
  public final RecyclerView wordsListRv;

  /**
   * The fields are only assigned; views passed here are not checked against the layout.
   */
  public ActivityWordsEncounteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wordsListSubtitle, @NonNull TextView retryButton,
      @NonNull ProgressBar wordsListProgressBar, @NonNull TextView wordsListEmptyScreen,
      @NonNull RecyclerView wordsListRv) {
    this.rootView = rootView;
    this.wordsListSubtitle = wordsListSubtitle;
    this.retryButton = retryButton;
    this.wordsListProgressBar = wordsListProgressBar;
    this.wordsListEmptyScreen = wordsListEmptyScreen;
    this.wordsListRv = wordsListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsEncounteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsEncounteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root layout params for it; attachToParent true adds the view and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_words_encountered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsEncounteredBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Breaking out of this block is the only way to reach the throw below; a full set of views
    // returns from inside it.
    missingId: {
      id = R.id.words_list_subtitle;
      TextView wordsListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wordsListSubtitle == null) {
        break missingId;
      }
      id = R.id.retry_button;
      // The lookup is generic, so if retry_button names a view that is not a TextView, the
      // assignment throws ClassCastException rather than breaking out.
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.words_list_progress_bar;
      ProgressBar wordsListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wordsListProgressBar == null) {
        break missingId;
      }
      id = R.id.words_list_empty_screen;
      TextView wordsListEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (wordsListEmptyScreen == null) {
        break missingId;
      }
      id = R.id.words_list_rv;
      RecyclerView wordsListRv = ViewBindings.findChildViewById(rootView, id);
      if (wordsListRv == null) {
        break missingId;
      }
      // Every lookup succeeded; the root is cast to ConstraintLayout, which fails for any other
      // root class.
      return new ActivityWordsEncounteredBinding((ConstraintLayout) rootView, wordsListSubtitle,
        retryButton, wordsListProgressBar, wordsListEmptyScreen, wordsListRv);
    }
    // With words_list_rv missing, the four earlier lookups passed and this names words_list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
