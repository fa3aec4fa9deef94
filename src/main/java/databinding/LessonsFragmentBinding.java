/*
 * Binds the lessons_fragment layout and exposes ten required children of a ConstraintLayout root,
 * among them a RecyclerView, a plain View and a ShimmerFrameLayout. inflate builds the tree from
 * the layout resource and hands it to bind. bind resolves all ten ids in sequence and constructs
 * the binding only when every one of them is present. The object holds only final references and
 * does nothing to the views beyond keeping them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout lessons_fragment.xml. */
public final class LessonsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final LinearLayout tutorLanguageContainer;
  /**
   * Typed AppCompatImageView both here and at its lookup, so the view with id item_text_view must
   * be of that type or a subclass, or the implicit cast at the lookup throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView itemTextView;
  @NonNull
  public final TextView headerText;
  @NonNull
  public final TextView labelTwo;
  @NonNull
  public final TextView tutorUserScore;
  @NonNull
  public final AppCompatImageView tutorPremiumIcon;
  @NonNull
  public final TextView tutorPremiumTv;
  @NonNull
  public final RecyclerView tutorsRv;
  /**
   * Declared as a plain View, so any view type under tutor_helper_view passes bind; callers must
   * cast it themselves to make type-specific calls.
   */
  @NonNull
  public final View tutorHelperView;
  @NonNull
  public final ShimmerFrameLayout tutorShimmerContainer;
  public LessonsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tutorLanguageContainer,
      @NonNull AppCompatImageView itemTextView,
      @NonNull TextView headerText,
      @NonNull TextView labelTwo,
      @NonNull TextView tutorUserScore,
      @NonNull AppCompatImageView tutorPremiumIcon,
      @NonNull TextView tutorPremiumTv,
      @NonNull RecyclerView tutorsRv,
      @NonNull View tutorHelperView,
      @NonNull ShimmerFrameLayout tutorShimmerContainer) {
    this.rootView = rootView;
    this.tutorLanguageContainer = tutorLanguageContainer;
    this.itemTextView = itemTextView;
    this.headerText = headerText;
    this.labelTwo = labelTwo;
    this.tutorUserScore = tutorUserScore;
    this.tutorPremiumIcon = tutorPremiumIcon;
    this.tutorPremiumTv = tutorPremiumTv;
    this.tutorsRv = tutorsRv;
    this.tutorHelperView = tutorHelperView;
    this.tutorShimmerContainer = tutorShimmerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the returned binding's root is
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lessons_fragment, parent, false);
    // When true, parent must be non-null; the root is added only after inflation, so the layout
    // parameters the inflater built from parent apply to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonsFragmentBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Example: if only tutor_shimmer_container is absent, nine lookups succeed, id ends as that
    // value after the last assignment, and the exception below names it.
    missingId: {
      id = R.id.tutor_language_container;
      LinearLayout tutorLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorLanguageContainer == null) {
        break missingId;
      }
      id = R.id.item_text_view;
      AppCompatImageView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.tutor_user_score;
      TextView tutorUserScore = ViewBindings.findChildViewById(rootView, id);
      if (tutorUserScore == null) {
        break missingId;
      }
      id = R.id.tutor_premium_icon;
      AppCompatImageView tutorPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (tutorPremiumIcon == null) {
        break missingId;
      }
      id = R.id.tutor_premium_tv;
      TextView tutorPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorPremiumTv == null) {
        break missingId;
      }
      id = R.id.tutors_rv;
      RecyclerView tutorsRv = ViewBindings.findChildViewById(rootView, id);
      if (tutorsRv == null) {
        break missingId;
      }
      id = R.id.tutor_helper_view;
      View tutorHelperView = ViewBindings.findChildViewById(rootView, id);
      if (tutorHelperView == null) {
        break missingId;
      }
      id = R.id.tutor_shimmer_container;
      ShimmerFrameLayout tutorShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorShimmerContainer == null) {
        break missingId;
      }
      // Every argument has been checked non-null by this point, so this path never passes null to
      // the constructor.
      return new LessonsFragmentBinding((ConstraintLayout) rootView, tutorLanguageContainer, itemTextView, headerText, labelTwo, tutorUserScore, tutorPremiumIcon, tutorPremiumTv, tutorsRv, tutorHelperView, tutorShimmerContainer);
    }
    // The name comes from the id of the lookup that failed, because id is reassigned before each
    // lookup and the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
