/*
 * Ties the views of one inflated layout to typed final fields. inflate creates the root without
 * attaching it, adds it to the parent only if asked, then hands it to bind. bind looks up the ten
 * child ids in field order and builds the object only when all are found; otherwise it throws,
 * naming the first absent id. After construction the object just holds the references.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/** View binding of the layout view_audio_to_target.xml. */
public final class AudioToTargetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout; bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioToTargetAvatar;

  @NonNull
  public final ImageView audioToTargetVisualizer;

  @NonNull
  public final TextView audioToTargetConceptId;

  @NonNull
  public final TextView audioToTargetConceptType;

  @NonNull
  public final AppCompatImageView audioToTargetReportIssue;

  /**
   * Typed as the app's own view class, so the view under this id in the layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JapaneseCharactersSetView japaneseCharacterSetView;

  @NonNull
  public final MaterialButton audioToTargetButton1;

  @NonNull
  public final MaterialButton audioToTargetButton2;

  @NonNull
  public final MaterialButton audioToTargetButton3;

  @NonNull
  public final MaterialButton audioToTargetButton4;

  /**
   * Only stores references and checks nothing; bind is the path that guarantees every argument
   * exists.
   */
  public AudioToTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioToTargetAvatar, @NonNull ImageView audioToTargetVisualizer,
      @NonNull TextView audioToTargetConceptId, @NonNull TextView audioToTargetConceptType,
      @NonNull AppCompatImageView audioToTargetReportIssue,
      @NonNull JapaneseCharactersSetView japaneseCharacterSetView,
      @NonNull MaterialButton audioToTargetButton1, @NonNull MaterialButton audioToTargetButton2,
      @NonNull MaterialButton audioToTargetButton3, @NonNull MaterialButton audioToTargetButton4) {
    this.rootView = rootView;
    this.audioToTargetAvatar = audioToTargetAvatar;
    this.audioToTargetVisualizer = audioToTargetVisualizer;
    this.audioToTargetConceptId = audioToTargetConceptId;
    this.audioToTargetConceptType = audioToTargetConceptType;
    this.audioToTargetReportIssue = audioToTargetReportIssue;
    this.japaneseCharacterSetView = japaneseCharacterSetView;
    this.audioToTargetButton1 = audioToTargetButton1;
    this.audioToTargetButton2 = audioToTargetButton2;
    this.audioToTargetButton3 = audioToTargetButton3;
    this.audioToTargetButton4 = audioToTargetButton4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioToTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioToTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the
    // parent, and bind would then search and cast the wrong view. Passing parent still lets the
    // root's XML layout params be built for it.
    View root = inflater.inflate(R.layout.view_audio_to_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioToTargetBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still holding the failed lookup. For example, if only the visualizer is
    // absent, id is R.id.audio_to_target_visualizer and the later eight ids are never searched.
    missingId: {
      id = R.id.audio_to_target_avatar;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and gives null when nothing has the id. Its generic result is cast at this assignment, so
      // a view of the wrong class throws ClassCastException instead of breaking out.
      ImageView audioToTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetAvatar == null) {
        break missingId;
      }
      id = R.id.audio_to_target_visualizer;
      ImageView audioToTargetVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetVisualizer == null) {
        break missingId;
      }
      id = R.id.audio_to_target_concept_id;
      TextView audioToTargetConceptId = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetConceptId == null) {
        break missingId;
      }
      id = R.id.audio_to_target_concept_type;
      TextView audioToTargetConceptType = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetConceptType == null) {
        break missingId;
      }
      id = R.id.audio_to_target_report_issue;
      AppCompatImageView audioToTargetReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetReportIssue == null) {
        break missingId;
      }
      id = R.id.japanese_character_set_view;
      JapaneseCharactersSetView japaneseCharacterSetView = ViewBindings.findChildViewById(rootView, id);
      if (japaneseCharacterSetView == null) {
        break missingId;
      }
      id = R.id.audio_to_target_button_1;
      MaterialButton audioToTargetButton1 = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetButton1 == null) {
        break missingId;
      }
      id = R.id.audio_to_target_button_2;
      MaterialButton audioToTargetButton2 = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetButton2 == null) {
        break missingId;
      }
      id = R.id.audio_to_target_button_3;
      MaterialButton audioToTargetButton3 = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetButton3 == null) {
        break missingId;
      }
      id = R.id.audio_to_target_button_4;
      MaterialButton audioToTargetButton4 = ViewBindings.findChildViewById(rootView, id);
      if (audioToTargetButton4 == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeed; the cast requires the layout's top view to be
      // a ConstraintLayout.
      return new AudioToTargetBinding((ConstraintLayout) rootView, audioToTargetAvatar,
        audioToTargetVisualizer, audioToTargetConceptId, audioToTargetConceptType,
        audioToTargetReportIssue, japaneseCharacterSetView, audioToTargetButton1,
        audioToTargetButton2, audioToTargetButton3, audioToTargetButton4);
    }
    // Resolves the int to its full package:id/entry name, for example one ending in
    // id/audio_to_target_button_3 when that button is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
