/*
 * Binds the main screen layout: the language flag, the navigation host, a secondary container, the
 * bottom navigation bar and a loading overlay frame. Both inflate overloads end in bind, which
 * looks each view up in turn. It builds the binding only when all five exist and otherwise throws
 * a NullPointerException with the resource name of the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainLanguageFlag;

  @NonNull
  public final FrameLayout mainNavHost;

  @NonNull
  public final FrameLayout mainSecondaryContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainRevealLoading;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainLanguageFlag, @NonNull FrameLayout mainNavHost,
      @NonNull FrameLayout mainSecondaryContainer, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout mainRevealLoading) {
    this.rootView = rootView;
    this.mainLanguageFlag = mainLanguageFlag;
    this.mainNavHost = mainNavHost;
    this.mainSecondaryContainer = mainSecondaryContainer;
    this.bottomNavigation = bottomNavigation;
    this.mainRevealLoading = mainRevealLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent so it gets that parent's layout params, and it is added
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks out with id still set to
    // the id just tried, so the code after the block runs only on failure.
    missingId: {
      id = R.id.main_language_flag;
      // The generic lookup casts to the variable's type on assignment, so a view of the wrong
      // class throws ClassCastException instead of breaking out.
      ImageView mainLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (mainLanguageFlag == null) {
        break missingId;
      }
      id = R.id.main_nav_host;
      FrameLayout mainNavHost = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHost == null) {
        break missingId;
      }
      id = R.id.main_secondary_container;
      FrameLayout mainSecondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSecondaryContainer == null) {
        break missingId;
      }
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.main_reveal_loading;
      FrameLayout mainRevealLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainRevealLoading == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; the root is cast to ConstraintLayout here.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainLanguageFlag, mainNavHost,
        mainSecondaryContainer, bottomNavigation, mainRevealLoading);
    }
    // For example, if bottom_navigation is absent, the three earlier lookups have passed,
    // main_reveal_loading is never tried, and the message names bottom_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
