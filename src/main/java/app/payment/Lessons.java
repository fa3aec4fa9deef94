/*
 * Binds the free daily lessons layout: four CircleView indicators, a preview image and close icon,
 * title and subtitle, a timer with its subtitle, and three MaterialButtons. The class name and
 * several field names differ from their ids, so the mapping is visible only in bind, which reads
 * ids such as free_lessons_circle_1 into fields such as one. inflate feeds bind, and bind either
 * returns a binding with all thirteen views or throws naming the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.CircleView;

/** View binding of the layout activity_free_daily_lessons.xml (the free daily lesson limit screen). */
public final class Lessons implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * The four circles map to free_lessons_circle_1 through free_lessons_circle_4, in that order.
   */
  @NonNull
  public final CircleView one;
  @NonNull
  public final CircleView two;
  @NonNull
  public final CircleView three;
  @NonNull
  public final CircleView four;
  /**
   * Bound to the id lesson_sub_preview_main_iv, not to an id matching this field name.
   */
  @NonNull
  public final ImageView previewImage;
  @NonNull
  public final ImageView lessonSubPreviewCloseBtn;
  /**
   * Bound to free_daily_lessons_title, and subtitle likewise to free_daily_lessons_subtitle.
   */
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView lessonPreviewSubscribeTimer;
  @NonNull
  public final TextView lessonPreviewSubscribeTimerSubtitle;
  /**
   * Two subscribe buttons are bound, lesson_preview_subscribe_mbutton and
   * lesson_preview_subscribe_button. They are distinct views with distinct ids.
   */
  @NonNull
  public final MaterialButton lessonPreviewSubscribeMbutton;
  @NonNull
  public final MaterialButton lessonPreviewSubscribeButton;
  @NonNull
  public final MaterialButton lessonPreviewContinueButton;
  /**
   * Fields are filled by position. Many parameters share a type, so a swapped argument compiles
   * and silently binds the wrong view.
   */
  public Lessons(@NonNull ConstraintLayout rootView,
      @NonNull CircleView one,
      @NonNull CircleView two,
      @NonNull CircleView three,
      @NonNull CircleView four,
      @NonNull ImageView previewImage,
      @NonNull ImageView lessonSubPreviewCloseBtn,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull TextView lessonPreviewSubscribeTimer,
      @NonNull TextView lessonPreviewSubscribeTimerSubtitle,
      @NonNull MaterialButton lessonPreviewSubscribeMbutton,
      @NonNull MaterialButton lessonPreviewSubscribeButton,
      @NonNull MaterialButton lessonPreviewContinueButton) {
    this.rootView = rootView;
    this.one = one;
    this.two = two;
    this.three = three;
    this.four = four;
    this.previewImage = previewImage;
    this.lessonSubPreviewCloseBtn = lessonSubPreviewCloseBtn;
    this.title = title;
    this.subtitle = subtitle;
    this.lessonPreviewSubscribeTimer = lessonPreviewSubscribeTimer;
    this.lessonPreviewSubscribeTimerSubtitle = lessonPreviewSubscribeTimerSubtitle;
    this.lessonPreviewSubscribeMbutton = lessonPreviewSubscribeMbutton;
    this.lessonPreviewSubscribeButton = lessonPreviewSubscribeButton;
    this.lessonPreviewContinueButton = lessonPreviewContinueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Lessons inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Lessons inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params, and the view is added by hand when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_free_daily_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Lessons bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Suppose free_lessons_circle_3 is missing. Circles one and two are found, id stays at
    // R.id.free_lessons_circle_3, and the exception names it. Nothing after that circle is looked
    // up.
    missingId: {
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
      id = R.id.lesson_sub_preview_main_iv;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }
      id = R.id.lesson_sub_preview_close_btn;
      ImageView lessonSubPreviewCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonSubPreviewCloseBtn == null) {
        break missingId;
      }
      id = R.id.free_daily_lessons_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.free_daily_lessons_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.lesson_preview_subscribe_timer;
      TextView lessonPreviewSubscribeTimer = ViewBindings.findChildViewById(rootView, id);
      if (lessonPreviewSubscribeTimer == null) {
        break missingId;
      }
      id = R.id.lesson_preview_subscribe_timer_subtitle;
      TextView lessonPreviewSubscribeTimerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonPreviewSubscribeTimerSubtitle == null) {
        break missingId;
      }
      id = R.id.lesson_preview_subscribe_mbutton;
      MaterialButton lessonPreviewSubscribeMbutton = ViewBindings.findChildViewById(rootView, id);
      if (lessonPreviewSubscribeMbutton == null) {
        break missingId;
      }
      id = R.id.lesson_preview_subscribe_button;
      MaterialButton lessonPreviewSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (lessonPreviewSubscribeButton == null) {
        break missingId;
      }
      id = R.id.lesson_preview_continue_button;
      MaterialButton lessonPreviewContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (lessonPreviewContinueButton == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups returned views. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new Lessons((ConstraintLayout) rootView, one, two, three, four, previewImage, lessonSubPreviewCloseBtn, title, subtitle, lessonPreviewSubscribeTimer, lessonPreviewSubscribeTimerSubtitle, lessonPreviewSubscribeMbutton, lessonPreviewSubscribeButton, lessonPreviewContinueButton);
    }
    // getResourceName gives the full resource name of the id left by the last lookup, which is the
    // one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
