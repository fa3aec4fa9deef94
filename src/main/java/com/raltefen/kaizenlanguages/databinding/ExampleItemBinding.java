/*
 * Holds typed references to the views of the example_item layout: four TextViews and an ImageView
 * under a LinearLayout root. Both inflate overloads end in bind, which looks each view up by id
 * once, so callers read the fields instead of searching the tree again. If one of the five ids is
 * missing from the layout, bind throws a NullPointerException that names the first missing id. If
 * the root is not a LinearLayout, the cast fails.
 */
package com.raltefen.kaizenlanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout example_item.xml. */
public final class ExampleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exampleHiragana;

  @NonNull
  public final TextView exampleMixed;

  @NonNull
  public final TextView exampleRomaji;

  @NonNull
  public final TextView exampleTranslation;

  @NonNull
  public final ImageView exampleSpeaker;

  public ExampleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView exampleHiragana,
      @NonNull TextView exampleMixed, @NonNull TextView exampleRomaji,
      @NonNull TextView exampleTranslation, @NonNull ImageView exampleSpeaker) {
    this.rootView = rootView;
    this.exampleHiragana = exampleHiragana;
    this.exampleMixed = exampleMixed;
    this.exampleRomaji = exampleRomaji;
    this.exampleTranslation = exampleTranslation;
    this.exampleSpeaker = exampleSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.example_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id. For example, a missing example_mixed skips the three later lookups.
    missingId: {
      id = R.id.example_hiragana;
      TextView exampleHiragana = ViewBindings.findChildViewById(rootView, id);
      if (exampleHiragana == null) {
        break missingId;
      }
      id = R.id.example_mixed;
      TextView exampleMixed = ViewBindings.findChildViewById(rootView, id);
      if (exampleMixed == null) {
        break missingId;
      }
      id = R.id.example_romaji;
      TextView exampleRomaji = ViewBindings.findChildViewById(rootView, id);
      if (exampleRomaji == null) {
        break missingId;
      }
      id = R.id.example_translation;
      TextView exampleTranslation = ViewBindings.findChildViewById(rootView, id);
      if (exampleTranslation == null) {
        break missingId;
      }
      id = R.id.example_speaker;
      ImageView exampleSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (exampleSpeaker == null) {
        break missingId;
      }
      return new ExampleItemBinding((LinearLayout) rootView, exampleHiragana, exampleMixed,
        exampleRomaji, exampleTranslation, exampleSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
