/*
 * Finds the four views of the lesson preview layout under its root and holds them as fields.
 * inflate builds the layout and hands the root to bind, which either returns a binding with every
 * view found or throws. A binding is never returned with some views missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout fragment_onboarding_lesson_preview.xml. */
public final class LessonPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView lessonPreviewMainIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleTv;

  /**
   * bind calls this only after every lookup has succeeded, so each view passed in is already known
   * to exist.
   */
  public LessonPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView lessonPreviewMainIv, @NonNull TextView descriptionTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.button = button;
    this.lessonPreviewMainIv = lessonPreviewMainIv;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, but it still takes the parent's layout params;
    // attaching is done by hand below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_lesson_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonPreviewBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Leaving this block through break means a view was not found; reaching the return means all
    // four were.
    missingId: {
      id = R.id.lesson_preview_button;
      // Lookups run in a fixed order and stop at the first view that is absent, so only that view
      // is named in the error.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.lesson_preview_main_iv;
      AppCompatImageView lessonPreviewMainIv = ViewBindings.findChildViewById(rootView, id);
      if (lessonPreviewMainIv == null) {
        break missingId;
      }
      id = R.id.lesson_preview_subtitle;
      // The subtitle id fills the descriptionTv field.
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.lesson_preview_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      return new LessonPreviewBinding((ConstraintLayout) rootView, button, lessonPreviewMainIv,
        descriptionTv, titleTv);
    }
    // id still holds the lookup that failed. If lesson_preview_main_iv is absent, for example, its
    // resource name in package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
