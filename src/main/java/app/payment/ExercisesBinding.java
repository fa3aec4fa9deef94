/*
 * Binds fragment_exercises.xml: eighteen plain child views and no included sub-layouts. inflate
 * creates the root without attaching it, attaches it by hand if asked, then calls bind. bind
 * searches each id in field order and either builds the object or throws naming the first absent
 * id. Once built, the fields never change.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout fragment_exercises.xml. */
public final class ExercisesBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout through the cast in bind, and getRoot returns it with that narrower
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exercisesLanguageContainer;

  @NonNull
  public final ImageView exercisesFlag;

  @NonNull
  public final TextView exercisesLanguage;

  @NonNull
  public final TextView exercisesStreak;

  @NonNull
  public final TextView exercisesUserScore;

  @NonNull
  public final ImageView exercisesPremiumIcon;

  @NonNull
  public final TextView exercisesPremiumTv;

  @NonNull
  public final LinearLayout exercisesProgressHolder;

  @NonNull
  public final TextView exercisesLevel;

  @NonNull
  public final TextView exercisesComplete;

  /**
   * The field follows its id, exercise_grammar_holder, which is singular unlike most ids here. A
   * search for exercises_ misses it and exerciseWordsHolder.
   */
  @NonNull
  public final LinearLayout exerciseGrammarHolder;

  @NonNull
  public final TextView exercisesGrammarCount;

  @NonNull
  public final LinearLayout exerciseWordsHolder;

  @NonNull
  public final TextView exercisesWordsCount;

  /**
   * Bound like any other view; bind only checks that it exists and decides nothing about whether
   * it shows.
   */
  @NonNull
  public final LinearLayout exercisesPremiumHolder;

  @NonNull
  public final TextView exercisesPremiumHeader;

  @NonNull
  public final TextView exercisesPremiumBody;

  /**
   * Declared as TextView, so the view under exercises_begin_btn must be a TextView or a subclass
   * such as Button.
   */
  @NonNull
  public final TextView exercisesBeginBtn;

  /**
   * Assigns the eighteen views in parameter order. Arguments of the same type swapped by hand
   * would still compile; bind passes them in field order.
   */
  public ExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exercisesLanguageContainer, @NonNull ImageView exercisesFlag,
      @NonNull TextView exercisesLanguage, @NonNull TextView exercisesStreak,
      @NonNull TextView exercisesUserScore, @NonNull ImageView exercisesPremiumIcon,
      @NonNull TextView exercisesPremiumTv, @NonNull LinearLayout exercisesProgressHolder,
      @NonNull TextView exercisesLevel, @NonNull TextView exercisesComplete,
      @NonNull LinearLayout exerciseGrammarHolder, @NonNull TextView exercisesGrammarCount,
      @NonNull LinearLayout exerciseWordsHolder, @NonNull TextView exercisesWordsCount,
      @NonNull LinearLayout exercisesPremiumHolder, @NonNull TextView exercisesPremiumHeader,
      @NonNull TextView exercisesPremiumBody, @NonNull TextView exercisesBeginBtn) {
    this.rootView = rootView;
    this.exercisesLanguageContainer = exercisesLanguageContainer;
    this.exercisesFlag = exercisesFlag;
    this.exercisesLanguage = exercisesLanguage;
    this.exercisesStreak = exercisesStreak;
    this.exercisesUserScore = exercisesUserScore;
    this.exercisesPremiumIcon = exercisesPremiumIcon;
    this.exercisesPremiumTv = exercisesPremiumTv;
    this.exercisesProgressHolder = exercisesProgressHolder;
    this.exercisesLevel = exercisesLevel;
    this.exercisesComplete = exercisesComplete;
    this.exerciseGrammarHolder = exerciseGrammarHolder;
    this.exercisesGrammarCount = exercisesGrammarCount;
    this.exerciseWordsHolder = exerciseWordsHolder;
    this.exercisesWordsCount = exercisesWordsCount;
    this.exercisesPremiumHolder = exercisesPremiumHolder;
    this.exercisesPremiumHeader = exercisesPremiumHeader;
    this.exercisesPremiumBody = exercisesPremiumBody;
    this.exercisesBeginBtn = exercisesBeginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent, and bind would
    // search and cast the wrong view. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_exercises, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisesBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // The first null lookup leaves this block, so later ids are never searched. For example, with
    // exercises_level absent, nine lookups run and id ends as R.id.exercises_level.
    missingId: {
      id = R.id.exercises_language_container;
      // findChildViewById checks the root's children and their subtrees, never the root itself.
      // The result is cast to LinearLayout at this assignment.
      LinearLayout exercisesLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisesLanguageContainer == null) {
        break missingId;
      }
      id = R.id.exercises_flag;
      ImageView exercisesFlag = ViewBindings.findChildViewById(rootView, id);
      if (exercisesFlag == null) {
        break missingId;
      }
      id = R.id.exercises_language;
      TextView exercisesLanguage = ViewBindings.findChildViewById(rootView, id);
      if (exercisesLanguage == null) {
        break missingId;
      }
      id = R.id.exercises_streak;
      TextView exercisesStreak = ViewBindings.findChildViewById(rootView, id);
      if (exercisesStreak == null) {
        break missingId;
      }
      id = R.id.exercises_user_score;
      TextView exercisesUserScore = ViewBindings.findChildViewById(rootView, id);
      if (exercisesUserScore == null) {
        break missingId;
      }
      id = R.id.exercises_premium_icon;
      ImageView exercisesPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (exercisesPremiumIcon == null) {
        break missingId;
      }
      id = R.id.exercises_premium_tv;
      TextView exercisesPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (exercisesPremiumTv == null) {
        break missingId;
      }
      id = R.id.exercises_progress_holder;
      LinearLayout exercisesProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (exercisesProgressHolder == null) {
        break missingId;
      }
      id = R.id.exercises_level;
      TextView exercisesLevel = ViewBindings.findChildViewById(rootView, id);
      if (exercisesLevel == null) {
        break missingId;
      }
      id = R.id.exercises_complete;
      TextView exercisesComplete = ViewBindings.findChildViewById(rootView, id);
      if (exercisesComplete == null) {
        break missingId;
      }
      id = R.id.exercise_grammar_holder;
      LinearLayout exerciseGrammarHolder = ViewBindings.findChildViewById(rootView, id);
      if (exerciseGrammarHolder == null) {
        break missingId;
      }
      id = R.id.exercises_grammar_count;
      TextView exercisesGrammarCount = ViewBindings.findChildViewById(rootView, id);
      if (exercisesGrammarCount == null) {
        break missingId;
      }
      id = R.id.exercise_words_holder;
      LinearLayout exerciseWordsHolder = ViewBindings.findChildViewById(rootView, id);
      if (exerciseWordsHolder == null) {
        break missingId;
      }
      id = R.id.exercises_words_count;
      TextView exercisesWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (exercisesWordsCount == null) {
        break missingId;
      }
      id = R.id.exercises_premium_holder;
      LinearLayout exercisesPremiumHolder = ViewBindings.findChildViewById(rootView, id);
      if (exercisesPremiumHolder == null) {
        break missingId;
      }
      id = R.id.exercises_premium_header;
      TextView exercisesPremiumHeader = ViewBindings.findChildViewById(rootView, id);
      if (exercisesPremiumHeader == null) {
        break missingId;
      }
      id = R.id.exercises_premium_body;
      TextView exercisesPremiumBody = ViewBindings.findChildViewById(rootView, id);
      if (exercisesPremiumBody == null) {
        break missingId;
      }
      id = R.id.exercises_begin_btn;
      // The last lookup; only when it also succeeds does control reach the constructor call.
      TextView exercisesBeginBtn = ViewBindings.findChildViewById(rootView, id);
      if (exercisesBeginBtn == null) {
        break missingId;
      }
      // The cast to ConstraintLayout throws ClassCastException if the layout's top view is another
      // class, even after every child was found.
      return new ExercisesBinding((ConstraintLayout) rootView, exercisesLanguageContainer,
        exercisesFlag, exercisesLanguage, exercisesStreak, exercisesUserScore,
        exercisesPremiumIcon, exercisesPremiumTv, exercisesProgressHolder, exercisesLevel,
        exercisesComplete, exerciseGrammarHolder, exercisesGrammarCount, exerciseWordsHolder,
        exercisesWordsCount, exercisesPremiumHolder, exercisesPremiumHeader, exercisesPremiumBody,
        exercisesBeginBtn);
    }
    // Turns the int id into its resource name, such as package:id/exercises_streak, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind catches nothing, so this exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
