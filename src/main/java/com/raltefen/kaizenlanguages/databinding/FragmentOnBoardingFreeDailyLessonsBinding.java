/*
 * Holds typed references to the views of the fragment_on_boarding_free_daily_lessons layout under
 * a ConstraintLayout root: an image, a title and subtitle, four CircleViews and a MaterialButton.
 * Both inflate overloads pass through bind, which finds each view by id once, so the caller can
 * keep this object and read fields rather than search the tree again. The fields one to four take
 * the ids free_lessons_circle_1 to free_lessons_circle_4 in that order. Any missing id stops bind
 * with a NullPointerException that names it.
 */
package com.raltefen.kaizenlanguages.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.CircleView;

/** View binding of the layout fragment_on_boarding_free_daily_lessons.xml. */
public final class FragmentOnBoardingFreeDailyLessonsBinding implements ViewBinding {
  /**
   * Root of the layout, as getRoot returns it; the public fields are all found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lessonSubPreviewMainIv;

  @NonNull
  public final TextView lessonSubPreviewTitle;

  @NonNull
  public final TextView lessonSubPreviewSubtitle;

  @NonNull
  public final CircleView one;

  @NonNull
  public final CircleView two;

  @NonNull
  public final CircleView three;

  @NonNull
  public final CircleView four;

  @NonNull
  public final MaterialButton lessonPreviewSubscribeMbutton;

  public FragmentOnBoardingFreeDailyLessonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lessonSubPreviewMainIv, @NonNull TextView lessonSubPreviewTitle,
      @NonNull TextView lessonSubPreviewSubtitle, @NonNull CircleView one, @NonNull CircleView two,
      @NonNull CircleView three, @NonNull CircleView four,
      @NonNull MaterialButton lessonPreviewSubscribeMbutton) {
    this.rootView = rootView;
    this.lessonSubPreviewMainIv = lessonSubPreviewMainIv;
    this.lessonSubPreviewTitle = lessonSubPreviewTitle;
    this.lessonSubPreviewSubtitle = lessonSubPreviewSubtitle;
    this.one = one;
    this.two = two;
    this.three = three;
    this.four = four;
    this.lessonPreviewSubscribeMbutton = lessonPreviewSubscribeMbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingFreeDailyLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingFreeDailyLessonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. addView below then attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding_free_daily_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingFreeDailyLessonsBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found. With eight
    // lookups in field order, only the first missing one is reported.
    missingId: {
      id = R.id.lesson_sub_preview_main_iv;
      ImageView lessonSubPreviewMainIv = ViewBindings.findChildViewById(rootView, id);
      if (lessonSubPreviewMainIv == null) {
        break missingId;
      }
      id = R.id.lesson_sub_preview_title;
      TextView lessonSubPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonSubPreviewTitle == null) {
        break missingId;
      }
      id = R.id.lesson_sub_preview_subtitle;
      TextView lessonSubPreviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonSubPreviewSubtitle == null) {
        break missingId;
      }
      id = R.id.free_lessons_circle_1;
      CircleView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      id = R.id.free_lessons_circle_2;
      CircleView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }
      id = R.id.free_lessons_circle_3;
      CircleView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      id = R.id.free_lessons_circle_4;
      CircleView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }
      id = R.id.lesson_preview_subscribe_mbutton;
      MaterialButton lessonPreviewSubscribeMbutton = ViewBindings.findChildViewById(rootView, id);
      if (lessonPreviewSubscribeMbutton == null) {
        break missingId;
      }
      // Reached only when all eight views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentOnBoardingFreeDailyLessonsBinding((ConstraintLayout) rootView,
        lessonSubPreviewMainIv, lessonSubPreviewTitle, lessonSubPreviewSubtitle, one, two, three,
        four, lessonPreviewSubscribeMbutton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
