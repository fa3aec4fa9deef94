/*
 * Holds the views of a card under shared field names; two constructors map two different layouts
 * onto them and set mode to tell them apart. inflate builds the card_note layout, checks that nine
 * ids are present, and passes the found views to the second constructor. The getters then return
 * those views under card-note names, casting the Object-typed slots back to their classes.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.exercises.StackLayout;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

public final class ExerciseCardBinding {
  // Layout variant chosen by the constructor.
  public final int mode;
  public final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatImageView secondIcon;

  public final AppCompatTextView exampleText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView translationText;

  public final AppCompatTextView wordText;

  /**
   * A MaterialCardView in the first variant and a JapaneseCharactersSetView in the second.
   */
  public final Object characterSetView;

  /**
   * A TextView in the first variant and a RecyclerView in the second, so only second-variant
   * objects can be read through getCardNoteRv.
   */
  public final Object recyclerView;

  /**
   * A StackLayout in the first variant and an AppCompatTextView (card_note_type, from inflate) in
   * the second.
   */
  public final Object stackLayout;

  /**
   * A Guideline in the first variant and a plain View in the second; inflate puts the header
   * there.
   */
  public final Object guideline;

  public final View divider;

  public ExerciseCardBinding(final ConstraintLayout rootView,
      final MaterialCardView cardView,
      final MaterialCardView characterSetView, final TextView recyclerView,
      final View divider, final AppCompatTextView wordText,
      final AppCompatImageView iconView,
      final AppCompatTextView translationText, final AppCompatTextView exampleText,
      final AppCompatImageView secondIcon, final AppCompatTextView hintText,
      final StackLayout stackLayout, final Guideline guideline) {
    this.mode = 0;
    this.rootView = rootView;
    this.characterSetView = characterSetView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.wordText = wordText;
    this.iconView = iconView;
    this.translationText = translationText;
    this.exampleText = exampleText;
    this.secondIcon = secondIcon;
    this.hintText = hintText;
    this.stackLayout = stackLayout;
    this.guideline = guideline;
  }

  public ExerciseCardBinding(final ConstraintLayout rootView,
      final View content, final AppCompatImageView container,
      final ConstraintLayout iconView, final AppCompatImageView hintText,
      final AppCompatTextView secondIcon,
      final JapaneseCharactersSetView hintText2,
      final AppCompatTextView wordText, final RecyclerView content2,
      final AppCompatTextView characterView, final AppCompatTextView divider,
      final AppCompatTextView stackLayout, final View action) {
    // Each argument lands in the field named on the left of its assignment, not in the field that
    // shares its name; for example, the hintText argument fills secondIcon and the divider
    // argument fills hintText.
    this.mode = 1;
    this.rootView = rootView;
    this.divider = content;
    this.iconView = container;
    this.secondIcon = hintText;
    this.wordText = secondIcon;
    this.characterSetView = hintText2;
    this.translationText = wordText;
    this.recyclerView = content2;
    this.exampleText = characterView;
    this.hintText = divider;
    this.stackLayout = stackLayout;
    this.guideline = action;
  }

  /**
   * Both branches return the same field, so mode does not change the result.
   */
  public ConstraintLayout getRoot() {
    switch (mode) {
      case 0:
      default:
        return this.rootView;
      case 1:
        return rootView;
    }
  }

  // The chat's card sheet (card_note.xml) is the second constructor's layout.

  @NonNull
  public static ExerciseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when asked, so the returned root is always the
    // card's own view; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int[] ids = {R.id.card_note_header, R.id.card_note_close, R.id.card_note_icon, R.id.card_note_type, R.id.card_japanese_toggle,
        R.id.card_note_subtitle, R.id.card_note_rv, R.id.card_note_level, R.id.card_note_title};
    // Every id is checked before any view is used, and the first missing one in array order is
    // named in the exception.
    for (int id : ids) {
      if (root.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
    }
    // Looked up once because the same view fills two constructor slots.
    AppCompatTextView level = root.findViewById(R.id.card_note_level);
    View header = root.findViewById(R.id.card_note_header);
    // Arguments follow the second constructor's order: header fills both divider and guideline,
    // level fills both translationText and exampleText, and the ConstraintLayout slot gets null.
    // Each findViewById result is cast to its parameter type, so a widget of another class throws
    // ClassCastException.
    return new ExerciseCardBinding((ConstraintLayout) root, header, root.findViewById(R.id.card_note_close),
        null, root.findViewById(R.id.card_note_icon), root.findViewById(R.id.card_note_subtitle), root.findViewById(R.id.card_japanese_toggle),
        level, root.findViewById(R.id.card_note_rv), level, root.findViewById(R.id.card_note_title),
        root.findViewById(R.id.card_note_type), header);
  }

  /**
   * Throws ClassCastException on a first-variant binding, whose slot holds a MaterialCardView.
   */
  public JapaneseCharactersSetView getCardJapaneseToggle() {
    return (JapaneseCharactersSetView) characterSetView;
  }

  public RecyclerView getCardNoteRv() {
    return (RecyclerView) recyclerView;
  }

  /**
   * In the second variant wordText holds the card_note_subtitle view passed by inflate.
   */
  public AppCompatTextView getCardNoteSubtitle() {
    return wordText;
  }

  /**
   * translationText holds the level view, which inflate also stores in exampleText.
   */
  public AppCompatTextView getCardNoteLevel() {
    return translationText;
  }
}
