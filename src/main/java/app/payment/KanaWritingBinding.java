/*
 * Binds the kana writing screen's thirteen views. These are header controls with a progress bar
 * and step text, the character with its speaker, romaji and translation texts, a grid view, a
 * WritingViewContainer, and restart, check and continue actions. Callers create a binding either
 * through inflate, which builds the tree from the layout, or through bind on an existing root, and
 * both paths run the same ordered lookups. Every view is held in a final, non-null field, so a
 * missing view shows up once, at bind time, rather than later as a null.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.writing.WritingViewContainer;

/** View binding of the layout kana_writing.xml. */
public final class KanaWritingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView kanaWritingExit;

  @NonNull
  public final TextView kanaWritingTitle;

  @NonNull
  public final ProgressBar kanaWritingProgress;

  @NonNull
  public final TextView kanaWritingSteps;

  @NonNull
  public final TextView kanaWritingCharacter;

  @NonNull
  public final ImageView kanaWritingSpeaker;

  @NonNull
  public final TextView kanaWritingWsRomaji;

  @NonNull
  public final TextView kanaWritingWsTranslation;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View kanaWritingGrid;

  /**
   * A writing container type. Its lookup fails with a ClassCastException if the layout element
   * with this id is of another type.
   */
  @NonNull
  public final WritingViewContainer kanaWritingContainer;

  @NonNull
  public final TextView kanaWritingRestart;

  @NonNull
  public final TextView kanaWritingCheckButton;

  @NonNull
  public final TextView kanaWritingContinueButton;

  /**
   * Arguments map to fields by position. Several parameters share the ImageView or TextView type,
   * so a call that swaps two of them still compiles.
   */
  public KanaWritingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView kanaWritingExit,
      @NonNull TextView kanaWritingTitle, @NonNull ProgressBar kanaWritingProgress,
      @NonNull TextView kanaWritingSteps, @NonNull TextView kanaWritingCharacter,
      @NonNull ImageView kanaWritingSpeaker, @NonNull TextView kanaWritingWsRomaji,
      @NonNull TextView kanaWritingWsTranslation, @NonNull View kanaWritingGrid,
      @NonNull WritingViewContainer kanaWritingContainer, @NonNull TextView kanaWritingRestart,
      @NonNull TextView kanaWritingCheckButton, @NonNull TextView kanaWritingContinueButton) {
    this.rootView = rootView;
    this.kanaWritingExit = kanaWritingExit;
    this.kanaWritingTitle = kanaWritingTitle;
    this.kanaWritingProgress = kanaWritingProgress;
    this.kanaWritingSteps = kanaWritingSteps;
    this.kanaWritingCharacter = kanaWritingCharacter;
    this.kanaWritingSpeaker = kanaWritingSpeaker;
    this.kanaWritingWsRomaji = kanaWritingWsRomaji;
    this.kanaWritingWsTranslation = kanaWritingWsTranslation;
    this.kanaWritingGrid = kanaWritingGrid;
    this.kanaWritingContainer = kanaWritingContainer;
    this.kanaWritingRestart = kanaWritingRestart;
    this.kanaWritingCheckButton = kanaWritingCheckButton;
    this.kanaWritingContinueButton = kanaWritingContinueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanaWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanaWritingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params, and adding happens here by
    // hand. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.kana_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanaWritingBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id names
    // exactly the view that was absent. For instance, a missing kana_writing_grid leaves id at
    // R.id.kana_writing_grid after the eight views before it were found.
    missingId: {
      id = R.id.kana_writing_exit;
      ImageView kanaWritingExit = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingExit == null) {
        break missingId;
      }
      id = R.id.kana_writing_title;
      TextView kanaWritingTitle = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingTitle == null) {
        break missingId;
      }
      id = R.id.kana_writing_progress;
      ProgressBar kanaWritingProgress = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingProgress == null) {
        break missingId;
      }
      id = R.id.kana_writing_steps;
      TextView kanaWritingSteps = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingSteps == null) {
        break missingId;
      }
      id = R.id.kana_writing_character;
      TextView kanaWritingCharacter = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingCharacter == null) {
        break missingId;
      }
      id = R.id.kana_writing_speaker;
      ImageView kanaWritingSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingSpeaker == null) {
        break missingId;
      }
      id = R.id.kana_writing_ws_romaji;
      TextView kanaWritingWsRomaji = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingWsRomaji == null) {
        break missingId;
      }
      id = R.id.kana_writing_ws_translation;
      TextView kanaWritingWsTranslation = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingWsTranslation == null) {
        break missingId;
      }
      id = R.id.kana_writing_grid;
      // Looked up as View, so an element of any view type with this id is accepted.
      View kanaWritingGrid = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingGrid == null) {
        break missingId;
      }
      id = R.id.kana_writing_container;
      WritingViewContainer kanaWritingContainer = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingContainer == null) {
        break missingId;
      }
      id = R.id.kana_writing_restart;
      TextView kanaWritingRestart = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingRestart == null) {
        break missingId;
      }
      id = R.id.kana_writing_check_button;
      TextView kanaWritingCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingCheckButton == null) {
        break missingId;
      }
      id = R.id.kana_writing_continue_button;
      TextView kanaWritingContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (kanaWritingContinueButton == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded. The cast requires the root element to be
      // a ConstraintLayout.
      return new KanaWritingBinding((ConstraintLayout) rootView, kanaWritingExit, kanaWritingTitle,
        kanaWritingProgress, kanaWritingSteps, kanaWritingCharacter, kanaWritingSpeaker,
        kanaWritingWsRomaji, kanaWritingWsTranslation, kanaWritingGrid, kanaWritingContainer,
        kanaWritingRestart, kanaWritingCheckButton, kanaWritingContinueButton);
    }
    // The thrown NullPointerException names the missing view by its full resource name rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
