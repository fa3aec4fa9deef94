/*
 * Binds the views of the progress_fragment layout to typed fields: three groups of title and value
 * texts, streak, target and reminder texts, a language row, seven nested CompletionBannerBinding
 * objects and the holders that contain them. inflate builds the layout and passes its root to
 * bind, which checks every required child by id in one fixed order and either builds the binding
 * or throws, naming the first id it did not find. All fields are final and assigned once, so a
 * binding stays tied to the tree it was made from and must be rebuilt when the layout is inflated
 * again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.payment.CompletionBannerBinding;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout progress_fragment.xml. */
public final class ProgressBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to ConstraintLayout, so the layout root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three parallel groups, each made of a LinearLayout with a title and a value text,
   * bound from progress_10xp, progress_20xp and progress_30xp and their _title and _value
   * children.
   */
  @NonNull
  public final LinearLayout progress10xp;

  @NonNull
  public final TextView progress10xpTitle;

  @NonNull
  public final TextView progress10xpValue;

  @NonNull
  public final LinearLayout progress20xp;

  @NonNull
  public final TextView progress20xpTitle;

  @NonNull
  public final TextView progress20xpValue;

  @NonNull
  public final LinearLayout progress30xp;

  @NonNull
  public final TextView progress30xpTitle;

  @NonNull
  public final TextView progress30xpValue;

  @NonNull
  public final ImageView progressBackground;

  /**
   * Bound from progress_current, not from an id matching the field name; likewise bestStreakText
   * comes from progress_previous_best, languageFlag from progress_flag and languageName from
   * progress_language.
   */
  @NonNull
  public final TextView currentStreakText;

  @NonNull
  public final TextView progressDailyReminder;

  @NonNull
  public final TextView progressDailyTarget;

  /**
   * A second target text with its own id, progress_daily_target_2; it is a separate view, not an
   * alias of progressDailyTarget.
   */
  @NonNull
  public final TextView progressDailyTarget2;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View progressDivider;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final TextView languageName;

  /**
   * Typed as the AppCompat LinearLayoutCompat, not the framework LinearLayout, because that is the
   * type bind asks for at progress_language_container.
   */
  @NonNull
  public final LinearLayoutCompat progressLanguageContainer;

  @NonNull
  public final TextView bestStreakText;

  /**
   * First of seven nested bindings, one per included view progress_progress_1 to
   * progress_progress_7; each exposes the children of its own include, not views of this layout.
   */
  @NonNull
  public final CompletionBannerBinding progressProgress1;

  @NonNull
  public final CompletionBannerBinding progressProgress2;

  @NonNull
  public final CompletionBannerBinding progressProgress3;

  @NonNull
  public final CompletionBannerBinding progressProgress4;

  @NonNull
  public final CompletionBannerBinding progressProgress5;

  @NonNull
  public final CompletionBannerBinding progressProgress6;

  @NonNull
  public final CompletionBannerBinding progressProgress7;

  /**
   * Bound from progress_reminder_holder; reminderTimeText comes from progress_timer and
   * tapToChangeText from progress_timer_title, so the field names do not match their ids.
   */
  @NonNull
  public final LinearLayout reminderRow;

  @NonNull
  public final TextView reminderTimeText;

  @NonNull
  public final TextView tapToChangeText;

  @NonNull
  public final TextView progressTitleText;

  /**
   * Bound from progress_views_holder; progressXpCardsHolder below comes from
   * progress_xp_cards_holder, a different container.
   */
  @NonNull
  public final LinearLayout progressViewsHolder;

  @NonNull
  public final LinearLayout progressXpCardsHolder;

  /**
   * Takes 33 views in one positional order; bind must pass them in exactly this order, and because
   * many parameters share a type, a swap compiles silently and binds the wrong view to a field.
   */
  public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout progress10xp,
      @NonNull TextView progress10xpTitle, @NonNull TextView progress10xpValue,
      @NonNull LinearLayout progress20xp, @NonNull TextView progress20xpTitle,
      @NonNull TextView progress20xpValue, @NonNull LinearLayout progress30xp,
      @NonNull TextView progress30xpTitle, @NonNull TextView progress30xpValue,
      @NonNull ImageView progressBackground, @NonNull TextView currentStreakText,
      @NonNull TextView progressDailyReminder, @NonNull TextView progressDailyTarget,
      @NonNull TextView progressDailyTarget2, @NonNull View progressDivider,
      @NonNull ImageView languageFlag, @NonNull TextView languageName,
      @NonNull LinearLayoutCompat progressLanguageContainer, @NonNull TextView bestStreakText,
      @NonNull CompletionBannerBinding progressProgress1,
      @NonNull CompletionBannerBinding progressProgress2,
      @NonNull CompletionBannerBinding progressProgress3,
      @NonNull CompletionBannerBinding progressProgress4,
      @NonNull CompletionBannerBinding progressProgress5,
      @NonNull CompletionBannerBinding progressProgress6,
      @NonNull CompletionBannerBinding progressProgress7, @NonNull LinearLayout reminderRow,
      @NonNull TextView reminderTimeText, @NonNull TextView tapToChangeText,
      @NonNull TextView progressTitleText, @NonNull LinearLayout progressViewsHolder,
      @NonNull LinearLayout progressXpCardsHolder) {
    this.rootView = rootView;
    this.progress10xp = progress10xp;
    this.progress10xpTitle = progress10xpTitle;
    this.progress10xpValue = progress10xpValue;
    this.progress20xp = progress20xp;
    this.progress20xpTitle = progress20xpTitle;
    this.progress20xpValue = progress20xpValue;
    this.progress30xp = progress30xp;
    this.progress30xpTitle = progress30xpTitle;
    this.progress30xpValue = progress30xpValue;
    this.progressBackground = progressBackground;
    this.currentStreakText = currentStreakText;
    this.progressDailyReminder = progressDailyReminder;
    this.progressDailyTarget = progressDailyTarget;
    this.progressDailyTarget2 = progressDailyTarget2;
    this.progressDivider = progressDivider;
    this.languageFlag = languageFlag;
    this.languageName = languageName;
    this.progressLanguageContainer = progressLanguageContainer;
    this.bestStreakText = bestStreakText;
    this.progressProgress1 = progressProgress1;
    this.progressProgress2 = progressProgress2;
    this.progressProgress3 = progressProgress3;
    this.progressProgress4 = progressProgress4;
    this.progressProgress5 = progressProgress5;
    this.progressProgress6 = progressProgress6;
    this.progressProgress7 = progressProgress7;
    this.reminderRow = reminderRow;
    this.reminderTimeText = reminderTimeText;
    this.tapToChangeText = tapToChangeText;
    this.progressTitleText = progressTitleText;
    this.progressViewsHolder = progressViewsHolder;
    this.progressXpCardsHolder = progressXpCardsHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets default layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is always passed so the inflater returns the layout root; parent, when present, only
    // supplies the type of layout params for that root.
    View root = inflater.inflate(R.layout.progress_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A break exits this block with id set to the lookup that just failed, skipping the return and
    // reaching the throw; every one of the thirty-two children must be present for the binding to
    // be built.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported, e.g. a layout lacking both progress_10xp and progress_timer names
      // progress_10xp.
      id = R.id.progress_10xp;
      LinearLayout progress10xp = ViewBindings.findChildViewById(rootView, id);
      if (progress10xp == null) {
        break missingId;
      }
      id = R.id.progress_10xp_title;
      TextView progress10xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (progress10xpTitle == null) {
        break missingId;
      }
      id = R.id.progress_10xp_value;
      TextView progress10xpValue = ViewBindings.findChildViewById(rootView, id);
      if (progress10xpValue == null) {
        break missingId;
      }
      id = R.id.progress_20xp;
      LinearLayout progress20xp = ViewBindings.findChildViewById(rootView, id);
      if (progress20xp == null) {
        break missingId;
      }
      id = R.id.progress_20xp_title;
      TextView progress20xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (progress20xpTitle == null) {
        break missingId;
      }
      id = R.id.progress_20xp_value;
      TextView progress20xpValue = ViewBindings.findChildViewById(rootView, id);
      if (progress20xpValue == null) {
        break missingId;
      }
      id = R.id.progress_30xp;
      LinearLayout progress30xp = ViewBindings.findChildViewById(rootView, id);
      if (progress30xp == null) {
        break missingId;
      }
      id = R.id.progress_30xp_title;
      TextView progress30xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (progress30xpTitle == null) {
        break missingId;
      }
      id = R.id.progress_30xp_value;
      TextView progress30xpValue = ViewBindings.findChildViewById(rootView, id);
      if (progress30xpValue == null) {
        break missingId;
      }
      id = R.id.progress_background;
      ImageView progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }
      // The id here is progress_current while the local and field are currentStreakText; edits to
      // the layout must keep this id.
      id = R.id.progress_current;
      TextView currentStreakText = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakText == null) {
        break missingId;
      }
      id = R.id.progress_daily_reminder;
      TextView progressDailyReminder = ViewBindings.findChildViewById(rootView, id);
      if (progressDailyReminder == null) {
        break missingId;
      }
      id = R.id.progress_daily_target;
      TextView progressDailyTarget = ViewBindings.findChildViewById(rootView, id);
      if (progressDailyTarget == null) {
        break missingId;
      }
      id = R.id.progress_daily_target_2;
      TextView progressDailyTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (progressDailyTarget2 == null) {
        break missingId;
      }
      // A plain View lookup, so any view type with this id satisfies it.
      id = R.id.progress_divider;
      View progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
        break missingId;
      }
      id = R.id.progress_flag;
      ImageView languageFlag = ViewBindings.findChildViewById(rootView, id);
      if (languageFlag == null) {
        break missingId;
      }
      id = R.id.progress_language;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }
      id = R.id.progress_language_container;
      // The generic findChildViewById returns the view as the type the local declares; a view of
      // another class under this id would fail when it is assigned.
      LinearLayoutCompat progressLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressLanguageContainer == null) {
        break missingId;
      }
      id = R.id.progress_previous_best;
      TextView bestStreakText = ViewBindings.findChildViewById(rootView, id);
      if (bestStreakText == null) {
        break missingId;
      }
      // Each of the seven includes is found as a plain View first and checked for null, so a
      // missing include names its own id in the message.
      id = R.id.progress_progress_1;
      View progressProgress1View = ViewBindings.findChildViewById(rootView, id);
      if (progressProgress1View == null) {
        break missingId;
      }
      // The nested binding is built only after its view is known to be non-null, and before the
      // next include is looked up.
      CompletionBannerBinding progressProgress1 = CompletionBannerBinding.bind(progressProgress1View);
      id = R.id.progress_progress_2;
      View progressProgress2View = ViewBindings.findChildViewById(rootView, id);
      if (progressProgress2View == null) {
        break missingId;
      }
      CompletionBannerBinding progressProgress2 = CompletionBannerBinding.bind(progressProgress2View);
      id = R.id.progress_progress_3;
      View progressProgress3View = ViewBindings.findChildViewById(rootView, id);
      if (progressProgress3View == null) {
        break missingId;
      }
      CompletionBannerBinding progressProgress3 = CompletionBannerBinding.bind(progressProgress3View);
      id = R.id.progress_progress_4;
      View progressProgress4View = ViewBindings.findChildViewById(rootView, id);
      if (progressProgress4View == null) {
        break missingId;
      }
      CompletionBannerBinding progressProgress4 = CompletionBannerBinding.bind(progressProgress4View);
      id = R.id.progress_progress_5;
      View progressProgress5View = ViewBindings.findChildViewById(rootView, id);
      if (progressProgress5View == null) {
        break missingId;
      }
      CompletionBannerBinding progressProgress5 = CompletionBannerBinding.bind(progressProgress5View);
      id = R.id.progress_progress_6;
      View progressProgress6View = ViewBindings.findChildViewById(rootView, id);
      if (progressProgress6View == null) {
        break missingId;
      }
      CompletionBannerBinding progressProgress6 = CompletionBannerBinding.bind(progressProgress6View);
      id = R.id.progress_progress_7;
      View progressProgress7View = ViewBindings.findChildViewById(rootView, id);
      if (progressProgress7View == null) {
        break missingId;
      }
      CompletionBannerBinding progressProgress7 = CompletionBannerBinding.bind(progressProgress7View);
      // Lookups resume for ordinary views after the seventh include; their ids still differ from
      // the field names they fill.
      id = R.id.progress_reminder_holder;
      LinearLayout reminderRow = ViewBindings.findChildViewById(rootView, id);
      if (reminderRow == null) {
        break missingId;
      }
      id = R.id.progress_timer;
      TextView reminderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (reminderTimeText == null) {
        break missingId;
      }
      id = R.id.progress_timer_title;
      TextView tapToChangeText = ViewBindings.findChildViewById(rootView, id);
      if (tapToChangeText == null) {
        break missingId;
      }
      id = R.id.progress_title_text;
      TextView progressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleText == null) {
        break missingId;
      }
      id = R.id.progress_views_holder;
      LinearLayout progressViewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressViewsHolder == null) {
        break missingId;
      }
      // Last required view; passing this check is what makes the return below reachable.
      id = R.id.progress_xp_cards_holder;
      LinearLayout progressXpCardsHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressXpCardsHolder == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here even when all children exist.
      return new ProgressBinding((ConstraintLayout) rootView, progress10xp, progress10xpTitle,
        progress10xpValue, progress20xp, progress20xpTitle, progress20xpValue, progress30xp,
        progress30xpTitle, progress30xpValue, progressBackground, currentStreakText,
        progressDailyReminder, progressDailyTarget, progressDailyTarget2, progressDivider,
        languageFlag, languageName, progressLanguageContainer, bestStreakText, progressProgress1,
        progressProgress2, progressProgress3, progressProgress4, progressProgress5,
        progressProgress6, progressProgress7, reminderRow, reminderTimeText, tapToChangeText,
        progressTitleText, progressViewsHolder, progressXpCardsHolder);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message points
    // at a layout id, e.g. one ending in id/progress_xp_cards_holder.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
