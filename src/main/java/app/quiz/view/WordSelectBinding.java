/*
 * Inflates word_select and finds its four required children by id, keeping them in final fields.
 * bind checks each id in turn and throws naming the first one it can't find, so a layout that
 * drops or renames one of these views fails at bind time. inflate always inflates detached and
 * adds the root itself when asked, so the root is attached only once.
 */
package app.quiz.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout word_select.xml. */
public final class WordSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView wsMainTv;

  @NonNull
  public final RecyclerView wsRecycler;

  @NonNull
  public final AppCompatTextView wsResult;

  @NonNull
  public final AppCompatTextView wsAnswer;

  private WordSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView wsMainTv,
      @NonNull RecyclerView wsRecycler, @NonNull AppCompatTextView wsResult,
      @NonNull AppCompatTextView wsAnswer) {
    this.rootView = rootView;
    this.wsMainTv = wsMainTv;
    this.wsRecycler = wsRecycler;
    this.wsResult = wsResult;
    this.wsAnswer = wsAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.word_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the one error path, with id still holding the
    // view that wasn't found.
    missingId: {
      id = R.id.ws_main_tv;
      AppCompatTextView wsMainTv = ViewBindings.findChildViewById(rootView, id);
      if (wsMainTv == null) {
        break missingId;
      }
      id = R.id.ws_recycler;
      RecyclerView wsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wsRecycler == null) {
        break missingId;
      }
      id = R.id.ws_result;
      AppCompatTextView wsResult = ViewBindings.findChildViewById(rootView, id);
      if (wsResult == null) {
        break missingId;
      }
      id = R.id.ws_answer;
      AppCompatTextView wsAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wsAnswer == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new WordSelectBinding((LinearLayout) rootView, wsMainTv, wsRecycler, wsResult, wsAnswer);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
