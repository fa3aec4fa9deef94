/*
 * Binds the lesson animation item. inflate builds the layout and calls bind, which finds the image
 * and the progress bar by id. bind either returns a binding of both or throws naming the first one
 * missing. The constructor sets each final field once.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout lesson_animation_view_item.xml. */
public final class LessonAnimationViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lessonItemImage;

  @NonNull
  public final ProgressBar lessonItemProgress;

  public LessonAnimationViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView lessonItemImage, @NonNull ProgressBar lessonItemProgress) {
    this.rootView = rootView;
    this.lessonItemImage = lessonItemImage;
    this.lessonItemProgress = lessonItemProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonAnimationViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonAnimationViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added to parent only on request, so bind runs on the same root in
    // both cases.
    View root = inflater.inflate(R.layout.lesson_animation_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonAnimationViewItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A failed lookup breaks out of this labelled block to the throw, skipping the constructor.
    // The image is checked before the progress bar, so a missing image is reported first.
    missingId: {
      id = R.id.lesson_item_image;
      ImageView lessonItemImage = ViewBindings.findChildViewById(rootView, id);
      if (lessonItemImage == null) {
        break missingId;
      }
      id = R.id.lesson_item_progress;
      ProgressBar lessonItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonItemProgress == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LessonAnimationViewItemBinding((FrameLayout) rootView, lessonItemImage,
        lessonItemProgress);
    }
    // getResourceName turns the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
