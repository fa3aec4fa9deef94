/*
 * Holds the views of one inflated example block item: a LinearLayout root with a title, a
 * translation and a speaker icon. inflate turns the layout into views. bind then looks up each
 * required child by id and throws if any is absent, so a binding that exists always has all three.
 * Callers keep the binding and read its public fields instead of searching the view tree again.
 */
package example;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout example_block_item.xml. */
public final class ExampleBlockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exampleBlockTitle;

  @NonNull
  public final TextView exampleBlockTranslation;

  @NonNull
  public final AppCompatImageView exampleBlockSpeaker;

  public ExampleBlockItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exampleBlockTitle, @NonNull TextView exampleBlockTranslation,
      @NonNull AppCompatImageView exampleBlockSpeaker) {
    this.rootView = rootView;
    this.exampleBlockTitle = exampleBlockTitle;
    this.exampleBlockTranslation = exampleBlockTranslation;
    this.exampleBlockSpeaker = exampleBlockSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleBlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, because passing true would make
    // inflate return the parent. Adding the view by hand below keeps the item itself as the root.
    View root = inflater.inflate(R.layout.example_block_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleBlockItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // error below can name it.
    missingId: {
      id = R.id.example_block_title;
      TextView exampleBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleBlockTitle == null) {
        break missingId;
      }
      id = R.id.example_block_translation;
      TextView exampleBlockTranslation = ViewBindings.findChildViewById(rootView, id);
      if (exampleBlockTranslation == null) {
        break missingId;
      }
      id = R.id.example_block_speaker;
      AppCompatImageView exampleBlockSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (exampleBlockSpeaker == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ExampleBlockItemBinding((LinearLayout) rootView, exampleBlockTitle,
        exampleBlockTranslation, exampleBlockSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // e.g. a layout without the speaker fails with "Missing required view with ID: " followed by
    // the full package:id/example_block_speaker resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
