/*
 * Finds the tutor row's avatar, title, subtitle and divider under its root and keeps them as
 * fields for the list code. inflate creates the row and passes the root to bind. bind returns only
 * a complete binding and otherwise throws, naming the first view that could not be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.LessonAnimationItemView;

/** View binding of the layout lesson_tutor_item.xml. */
public final class LessonTutorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LessonAnimationItemView lessonTutorAvatar;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final TextView lessonSubtitle;

  @NonNull
  public final View lessonItemDivider;

  /**
   * Reached from bind only once all four children have been found under the root.
   */
  public LessonTutorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LessonAnimationItemView lessonTutorAvatar, @NonNull TextView lessonTitle,
      @NonNull TextView lessonSubtitle, @NonNull View lessonItemDivider) {
    this.rootView = rootView;
    this.lessonTutorAvatar = lessonTutorAvatar;
    this.lessonTitle = lessonTitle;
    this.lessonSubtitle = lessonSubtitle;
    this.lessonItemDivider = lessonItemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonTutorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonTutorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, though the parent still supplies layout params; the manual
    // addView below does the attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.lesson_tutor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonTutorItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Any break out of this block skips the return and falls through to the error below.
    missingId: {
      id = R.id.lesson_tutor_avatar;
      // The lookup order decides which id is reported when several views are absent: the avatar is
      // checked first, the divider last.
      LessonAnimationItemView lessonTutorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lessonTutorAvatar == null) {
        break missingId;
      }
      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }
      id = R.id.lesson_subtitle;
      TextView lessonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonSubtitle == null) {
        break missingId;
      }
      id = R.id.lesson_item_divider;
      // The divider is typed as a plain View, so any view carrying this id satisfies the lookup.
      View lessonItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (lessonItemDivider == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LessonTutorItemBinding((ConstraintLayout) rootView, lessonTutorAvatar,
        lessonTitle, lessonSubtitle, lessonItemDivider);
    }
    // For example, a layout without lesson_title leaves id at that value, and its full resource
    // name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
