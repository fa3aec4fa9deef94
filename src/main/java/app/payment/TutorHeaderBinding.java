/*
 * Binds the tutor header layout: background and avatar images, the tutor's name and lesson level.
 * Both inflate overloads create the layout and pass its root to bind. bind finds the four views by
 * id and returns a binding only when every one exists; otherwise it throws, naming the first one
 * missing.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout tutor_header_item.xml. */
public final class TutorHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tutorHeaderBackground;

  @NonNull
  public final ImageView tutorAvatar;

  @NonNull
  public final TextView tutorName;

  @NonNull
  public final TextView tutorLessonLevel;

  /**
   * All five references are final, so a binding keeps pointing at the tree it was created from.
   */
  public TutorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tutorHeaderBackground, @NonNull ImageView tutorAvatar,
      @NonNull TextView tutorName, @NonNull TextView tutorLessonLevel) {
    this.rootView = rootView;
    this.tutorHeaderBackground = tutorHeaderBackground;
    this.tutorAvatar = tutorAvatar;
    this.tutorName = tutorName;
    this.tutorLessonLevel = tutorLessonLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching.
   */
  @NonNull
  public static TutorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, and then bind runs on
    // the same root.
    View root = inflater.inflate(R.layout.tutor_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorHeaderBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Lookups go background, avatar, name, level. If, say, the avatar is absent, the break exits
    // with id set to its resource id and the name lookup never runs.
    missingId: {
      id = R.id.tutor_header_background;
      ImageView tutorHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (tutorHeaderBackground == null) {
        break missingId;
      }
      id = R.id.tutor_avatar;
      ImageView tutorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tutorAvatar == null) {
        break missingId;
      }
      id = R.id.tutor_name;
      TextView tutorName = ViewBindings.findChildViewById(rootView, id);
      if (tutorName == null) {
        break missingId;
      }
      id = R.id.tutor_lesson_level;
      TextView tutorLessonLevel = ViewBindings.findChildViewById(rootView, id);
      if (tutorLessonLevel == null) {
        break missingId;
      }
      return new TutorHeaderBinding((ConstraintLayout) rootView, tutorHeaderBackground,
        tutorAvatar, tutorName, tutorLessonLevel);
    }
    // Reaching this line means the block was left by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
