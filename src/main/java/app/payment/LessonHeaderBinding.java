/*
 * Holds a header's views under shared field names; the two constructors fill them from two
 * different layouts and record the variant in mode, 1 for the first constructor and 0 for the
 * second. Object-typed fields hold unrelated widget classes depending on the variant, so a caller
 * must cast to the class its variant stored.
 */
package app.payment;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltefen.kaizenlanguages.utils.exercises.StackLayout;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

public final class LessonHeaderBinding {
  // Layout variant chosen by the constructor.
  public final int mode;
  public final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView actionText;

  public final ImageView flagIcon;

  /**
   * A Spinner in mode 1 and an ImageView in mode 0.
   */
  public final Object secondaryIcon;

  /**
   * An AppCompatEditText in mode 1 and a ConstraintLayout in mode 0.
   */
  public final Object innerLayout;

  /**
   * A Spinner in mode 1 and a JapaneseCharactersSetView in mode 0.
   */
  public final Object characterSetView;

  /**
   * A LinearLayoutCompat in mode 1 and a ProgressBar in mode 0.
   */
  public final Object progressBar;

  /**
   * A StackLayout in mode 1 and a RecyclerView in mode 0.
   */
  public final Object recyclerView;

  public LessonHeaderBinding(final ConstraintLayout rootView,
      final AppCompatTextView titleText, final AppCompatTextView subtitleText,
      final ImageView flagIcon, final AppCompatEditText secondaryIcon,
      final Spinner innerLayout, final AppCompatTextView characterSetView,
      final Spinner progressBar, final LinearLayoutCompat recyclerView,
      final StackLayout actionText) {
    this.mode = 1;
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.flagIcon = flagIcon;
    // innerLayout and secondaryIcon take each other's named arguments, so the edit text lands in
    // innerLayout and the spinner in secondaryIcon.
    this.innerLayout = secondaryIcon;
    this.secondaryIcon = innerLayout;
    // actionText takes the characterSetView argument, a text view, while characterSetView takes
    // the spinner named progressBar.
    this.actionText = characterSetView;
    this.characterSetView = progressBar;
    this.progressBar = recyclerView;
    this.recyclerView = actionText;
  }

  public LessonHeaderBinding(final ConstraintLayout rootView,
      final ImageView flagIcon, final ImageView titleText,
      final AppCompatTextView subtitleText, final ConstraintLayout secondaryIcon,
      final JapaneseCharactersSetView charactersSetView,
      final ProgressBar characterSetView, final RecyclerView progressBar,
      final AppCompatTextView recyclerView,
      final AppCompatTextView dialogContainer) {
    this.mode = 0;
    this.rootView = rootView;
    this.flagIcon = flagIcon;
    this.secondaryIcon = titleText;
    this.titleText = subtitleText;
    this.innerLayout = secondaryIcon;
    this.characterSetView = charactersSetView;
    this.progressBar = characterSetView;
    this.recyclerView = progressBar;
    this.subtitleText = recyclerView;
    this.actionText = dialogContainer;
  }

  /**
   * Both branches return the same field.
   */
  public ConstraintLayout getRoot() {
    switch (mode) {
      case 1:
        return rootView;
      case 0:
      default:
        return this.rootView;
    }
  }
}
