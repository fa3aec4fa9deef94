/*
 * Gives typed access to the fill-the-gap layout: a title, two concept text fields, a
 * JapaneseCharactersSetView, the gap text, speaker and report-issue icons, and four answer
 * buttons. The static inflate methods build the view tree and hand its root to bind. bind finds
 * the eleven child views in a fixed order and either returns a binding holding all of them or
 * throws on the first one absent. Fields are final and set only by the constructor, so a binding
 * points at the same views for its whole life.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

/** View binding of the layout fill_gap.xml. */
public final class FillGapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fillTheGapTitle;

  @NonNull
  public final TextView fillTheGapConceptId;

  @NonNull
  public final TextView fillTheGapConceptType;

  /**
   * This is a custom view type. If the layout element with this id is of another type, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final JapaneseCharactersSetView japaneseCharacterSetView;

  @NonNull
  public final TextView fillTheGapText;

  @NonNull
  public final AppCompatImageView fillTheGapSpeaker;

  @NonNull
  public final AppCompatImageView fillTheGapReportIssue;

  /**
   * The four answer buttons are separate fields rather than an array, so code that treats them
   * alike has to name each one.
   */
  @NonNull
  public final MaterialButton fillTheGapButton1;

  @NonNull
  public final MaterialButton fillTheGapButton2;

  @NonNull
  public final MaterialButton fillTheGapButton3;

  @NonNull
  public final MaterialButton fillTheGapButton4;

  public FillGapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fillTheGapTitle,
      @NonNull TextView fillTheGapConceptId, @NonNull TextView fillTheGapConceptType,
      @NonNull JapaneseCharactersSetView japaneseCharacterSetView,
      @NonNull TextView fillTheGapText, @NonNull AppCompatImageView fillTheGapSpeaker,
      @NonNull AppCompatImageView fillTheGapReportIssue, @NonNull MaterialButton fillTheGapButton1,
      @NonNull MaterialButton fillTheGapButton2, @NonNull MaterialButton fillTheGapButton3,
      @NonNull MaterialButton fillTheGapButton4) {
    this.rootView = rootView;
    this.fillTheGapTitle = fillTheGapTitle;
    this.fillTheGapConceptId = fillTheGapConceptId;
    this.fillTheGapConceptType = fillTheGapConceptType;
    this.japaneseCharacterSetView = japaneseCharacterSetView;
    this.fillTheGapText = fillTheGapText;
    this.fillTheGapSpeaker = fillTheGapSpeaker;
    this.fillTheGapReportIssue = fillTheGapReportIssue;
    this.fillTheGapButton1 = fillTheGapButton1;
    this.fillTheGapButton2 = fillTheGapButton2;
    this.fillTheGapButton3 = fillTheGapButton3;
    this.fillTheGapButton4 = fillTheGapButton4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillGapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, and adding is done by hand
    // only when asked. A true attachToParent therefore needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fill_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillGapBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if fill_the_gap_speaker
    // is absent, the title, both concept views, the character set and the text are found first. id
    // then holds R.id.fill_the_gap_speaker, and the four buttons are never searched.
    missingId: {
      id = R.id.fill_the_gap_title;
      TextView fillTheGapTitle = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapTitle == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_concept_id;
      TextView fillTheGapConceptId = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapConceptId == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_concept_type;
      TextView fillTheGapConceptType = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapConceptType == null) {
        break missingId;
      }
      id = R.id.japanese_character_set_view;
      JapaneseCharactersSetView japaneseCharacterSetView = ViewBindings.findChildViewById(rootView, id);
      if (japaneseCharacterSetView == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_text;
      TextView fillTheGapText = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapText == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_speaker;
      AppCompatImageView fillTheGapSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapSpeaker == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_report_issue;
      AppCompatImageView fillTheGapReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapReportIssue == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_button_1;
      MaterialButton fillTheGapButton1 = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapButton1 == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_button_2;
      MaterialButton fillTheGapButton2 = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapButton2 == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_button_3;
      MaterialButton fillTheGapButton3 = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapButton3 == null) {
        break missingId;
      }
      id = R.id.fill_the_gap_button_4;
      MaterialButton fillTheGapButton4 = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapButton4 == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout. A root of another type ends in a
      // ClassCastException here rather than in the missing-view error.
      return new FillGapBinding((ConstraintLayout) rootView, fillTheGapTitle, fillTheGapConceptId,
        fillTheGapConceptType, japaneseCharacterSetView, fillTheGapText, fillTheGapSpeaker,
        fillTheGapReportIssue, fillTheGapButton1, fillTheGapButton2, fillTheGapButton3,
        fillTheGapButton4);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
