package app.payment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.raltefen.kaizenlanguages.utils.exercises.StackLayout;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

/**
 * Binding for two layouts; characterSetView, recyclerView, stackLayout and guideline hold
 * unrelated view classes per mode, so casts must follow mode.
 */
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

  public final Object characterSetView;

  public final Object recyclerView;

  public final Object stackLayout;

  public final Object guideline;

  public final View divider;

  /**
   * cardView is accepted but not stored.
   */
  public ExerciseCardBinding(final ConstraintLayout rootView,
      final MaterialCardView cardView,
      final MaterialCardView characterSetView, final TextView recyclerView,
      final View divider, final AppCompatTextView wordText,
      final AppCompatImageView iconView,
      final AppCompatTextView translationText, final AppCompatTextView exampleText,
      final AppCompatImageView secondIcon, final AppCompatTextView hintText,
      final StackLayout stackLayout, final Guideline guideline) {
    // Here characterSetView is a card view and recyclerView a plain TextView.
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
    // Fields are filled by position, not by parameter name: for example the hintText parameter is
    // stored in secondIcon and divider in hintText, so renaming a parameter changes nothing but
    // reordering arguments does.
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

  public ConstraintLayout getRoot() {
    switch (mode) {
      case 0:
      default:
        return this.rootView;
      case 1:
        return rootView;
    }
  }
}
