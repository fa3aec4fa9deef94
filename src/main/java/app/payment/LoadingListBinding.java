/*
 * Holds the views of several layouts under one set of field names; four constructors fill them,
 * and mode records which one (1, 0, 2 and 3 in declaration order). inflate and bind serve only the
 * mode-3 sentence-builder variant: bind looks up thirteen ids, throws on the first missing one,
 * and hands the cast views to that constructor. The word-dictionary getters read fields by
 * position, so what they return depends on which constructor built the object.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView;

public final class LoadingListBinding {
  // Layout variant chosen by the constructor.
  public final int mode;
  public final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageTwo;

  /**
   * An ImageView in mode 1 and an AppCompatTextView in the other modes.
   */
  public final Object itemTextView;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView titleText;

  public final RecyclerView listView;

  public final View dividerView;

  /**
   * A TextView in mode 1, an AppCompatTextView in modes 0 and 2, and null in mode 3.
   */
  public final Object footerText;

  /**
   * A ConstraintLayout in mode 1, an AppCompatTextView in modes 0 and 2, and null in mode 3.
   */
  public final Object footerLayout;

  /**
   * A TextView in mode 1 and a JapaneseCharactersSetView in the other modes.
   */
  public final Object headerText;

  /**
   * A LinearLayoutCompat in mode 1, a plain View in mode 0, and an AppCompatImageView in modes 2
   * and 3.
   */
  public final Object sectionLayout;

  /**
   * A ShimmerFrameLayout in mode 1 and an AppCompatTextView in the other modes.
   */
  public final Object shimmerLayout;

  /** The sentence builder's revealed answer and its hint; null in the other layouts. */
  public final AppCompatTextView sentenceBuilderCorrectAnswer;

  public final AppCompatTextView sentenceBuilderHint;

  public LoadingListBinding(final ConstraintLayout rootView,
      final ConstraintLayout imageTwo, final View dividerView,
      final TextView imageOne,
      final LinearLayoutCompat iconLayout, final ImageView titleText,
      final TextView tableLayout, final ConstraintLayout tableRow,
      final AppCompatImageView headerText,
      final AppCompatTextView dividerView2,
      final ShimmerFrameLayout iconLayout2,
      final AppCompatImageView tableLayout2,
      final AppCompatImageView tableRow2, final AppCompatTextView headerText2,
      final AppCompatTextView dividerView3,
      final RecyclerView iconLayout3) {
    this.mode = 1;
    // Final fields must be assigned in every constructor, so the three variants without a sentence
    // builder set these two to null.
    this.sentenceBuilderCorrectAnswer = null;
    this.sentenceBuilderHint = null;
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.headerText = imageOne;
    this.sectionLayout = iconLayout;
    this.itemTextView = titleText;
    this.footerText = tableLayout;
    this.footerLayout = tableRow;
    this.iconView = headerText;
    this.titleText = dividerView2;
    this.shimmerLayout = iconLayout2;
    this.imageOne = tableLayout2;
    this.imageTwo = tableRow2;
    this.labelOne = headerText2;
    this.labelTwo = dividerView3;
    this.listView = iconLayout3;
  }

  public LoadingListBinding(final ConstraintLayout rootView,
      final JapaneseCharactersSetView headerText, final View dividerView,
      final AppCompatTextView titleText, final AppCompatImageView iconView,
      final ConstraintLayout imageOne, final AppCompatTextView labelOne,
      final AppCompatImageView imageTwo, final AppCompatTextView labelTwo,
      final AppCompatTextView itemTextView,
      final AppCompatTextView footerTextView,
      final AppCompatTextView footerLayout, final RecyclerView listView,
      final AppCompatImageView imageTwo2, final View sectionLayout,
      final AppCompatTextView shimmerLayout) {
    this.mode = 0;
    this.sentenceBuilderCorrectAnswer = null;
    this.sentenceBuilderHint = null;
    this.rootView = rootView;
    this.headerText = headerText;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.labelOne = labelOne;
    // imageOne takes the imageTwo argument, while imageTwo is filled further down from imageTwo2.
    this.imageOne = imageTwo;
    this.labelTwo = labelTwo;
    this.itemTextView = itemTextView;
    this.footerText = footerTextView;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.imageTwo = imageTwo2;
    this.sectionLayout = sectionLayout;
    this.shimmerLayout = shimmerLayout;
  }

  public LoadingListBinding(final ConstraintLayout rootView,
      final JapaneseCharactersSetView headerText,
      final AppCompatTextView titleText, final AppCompatTextView labelOne,
      final AppCompatTextView labelTwo, final AppCompatTextView itemTextView,
      final AppCompatImageView iconView,
      final AppCompatTextView dividerView,
      final AppCompatImageView imageOne,
      final AppCompatTextView footerLayout, final ConstraintLayout imageTwo,
      final AppCompatImageView listView,
      final RecyclerView dividerView2, final View headerText2,
      final AppCompatImageView titleText2,
      final AppCompatTextView labelOne2) {
    this.mode = 2;
    this.sentenceBuilderCorrectAnswer = null;
    this.sentenceBuilderHint = null;
    this.rootView = rootView;
    this.headerText = headerText;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.itemTextView = itemTextView;
    this.iconView = iconView;
    // footerText takes the text view passed as dividerView, and dividerView is filled from
    // headerText2.
    this.footerText = dividerView;
    this.imageOne = imageOne;
    this.footerLayout = footerLayout;
    // imageTwo takes the image argument named listView, and listView is filled from the
    // RecyclerView named dividerView2.
    this.imageTwo = listView;
    this.listView = dividerView2;
    this.dividerView = headerText2;
    this.sectionLayout = titleText2;
    this.shimmerLayout = labelOne2;
  }

  /**
   * Every mode returns the same field, including 3 and 2 through their shared case.
   */
  public ConstraintLayout getRoot() {
    switch (mode) {
      case 3:
      case 2:
        return rootView;
      case 1:
        return rootView;
      case 0:
      default:
        return this.rootView;
    }
  }

  /** The sentence builder's layout (view_sentence_builder.xml). */
  public LoadingListBinding(final ConstraintLayout rootView, final JapaneseCharactersSetView headerText,
      final AppCompatTextView shimmerLayout, final AppCompatTextView labelOne, final AppCompatTextView labelTwo,
      final AppCompatTextView itemTextView, final RecyclerView listView, final AppCompatImageView iconView,
      final AppCompatImageView sectionLayout, final AppCompatImageView imageOne, final AppCompatImageView imageTwo,
      final View dividerView, final AppCompatTextView sentenceBuilderCorrectAnswer,
      final AppCompatTextView sentenceBuilderHint) {
    this.mode = 3;
    this.rootView = rootView;
    this.headerText = headerText;
    this.shimmerLayout = shimmerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.itemTextView = itemTextView;
    this.listView = listView;
    this.iconView = iconView;
    this.sectionLayout = sectionLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.dividerView = dividerView;
    this.sentenceBuilderCorrectAnswer = sentenceBuilderCorrectAnswer;
    this.sentenceBuilderHint = sentenceBuilderHint;
    // These three fields are final and get no argument in this variant, so they are set to null;
    // getWordDictionaryRomaji therefore returns null for a mode-3 object.
    this.titleText = null;
    this.footerText = null;
    this.footerLayout = null;
  }

  public static LoadingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only on request, so bind always receives the layout's
    // own root; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_sentence_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the sentence builder's layout; a missing view is named in the exception. */
  public static LoadingListBinding bind(View rootView) {
    // Array positions feed constructor positions: index 1 (sentence_builder_title) fills
    // shimmerLayout, index 5 (the options list) fills listView, and the last two fill the correct
    // answer and the hint. Reordering one side alone sends views to the wrong slots or fails a
    // cast.
    int[] ids = {R.id.japanese_character_set_view, R.id.sentence_builder_title, R.id.sentence_builder_concept_id,
        R.id.sentence_builder_concept_type, R.id.sentence_builder_sentence, R.id.sentence_builder_options,
        R.id.sentence_builder_speaker, R.id.sentence_builder_correct_answer_speaker, R.id.sentence_builder_grammar,
        R.id.sentence_builder_report_issue, R.id.sentence_builder_divider, R.id.sentence_builder_correct_answer,
        R.id.sentence_builder_hint};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches only the children of rootView, so a view with one of these ids
      // elsewhere in the hierarchy is not found.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // views[10] needs no cast because its parameter is a plain View; every other cast throws
    // ClassCastException if the layout uses another widget class for that id.
    return new LoadingListBinding((ConstraintLayout) rootView, (JapaneseCharactersSetView) views[0],
        (AppCompatTextView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3],
        (AppCompatTextView) views[4], (RecyclerView) views[5], (AppCompatImageView) views[6],
        (AppCompatImageView) views[7], (AppCompatImageView) views[8], (AppCompatImageView) views[9], views[10],
        (AppCompatTextView) views[11], (AppCompatTextView) views[12]);
  }

  // The word sheet's views (the first layout) under the names its presenter uses.

  public AppCompatImageView getWordDictionarySpeaker() {
    // imageTwo comes from tableRow2 in mode 1, imageTwo2 in mode 0, the image named listView in
    // mode 2, and the report-issue image in mode 3.
    return imageTwo;
  }

  public AppCompatTextView getWordDictionaryLevel() {
    // labelTwo comes from dividerView3 in mode 1 and from the argument named labelTwo in the other
    // modes.
    return labelTwo;
  }

  public AppCompatTextView getWordDictionaryHiragana() {
    return labelOne;
  }

  public AppCompatTextView getWordDictionaryRomaji() {
    // Throws ClassCastException in mode 1, where footerLayout is a ConstraintLayout, and returns
    // null in mode 3.
    return (AppCompatTextView) footerLayout;
  }
}
