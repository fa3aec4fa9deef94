/*
 * Wraps an inflated onboarding_about_us layout in an object whose final fields point straight at
 * its title and its buttons, so callers find each view only once. inflate builds the view tree and
 * hands it to bind. bind looks up every required child by id and throws on the first one that is
 * absent; otherwise it passes what it found to the constructor, which only stores it. The fourteen
 * button fields form two groups of seven, and bind gives both groups the same seven buttons, so
 * aboutUsInstagramButton and instagramButton are one object, and so on down both lists.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout onboarding_about_us.xml. */
public final class OnboardingAboutUsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it with the very view it searched, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton aboutUsInstagramButton;

  @NonNull
  public final MaterialButton aboutUsAppStoreButton;

  @NonNull
  public final MaterialButton aboutUsFriendsButton;

  @NonNull
  public final MaterialButton aboutUsClassmatesButton;

  @NonNull
  public final MaterialButton aboutUsWebButton;

  @NonNull
  public final MaterialButton aboutUsArticleButton;

  @NonNull
  public final MaterialButton aboutUsOtherButton;

  /**
   * bind passes identical arguments to this group and to the aboutUs group above, so a listener or
   * style set through either name lands on the same button.
   */
  @NonNull
  public final MaterialButton instagramButton;

  @NonNull
  public final MaterialButton appStoreButton;

  @NonNull
  public final MaterialButton friendsButton;

  @NonNull
  public final MaterialButton classmatesButton;

  @NonNull
  public final MaterialButton webButton;

  @NonNull
  public final MaterialButton articleButton;

  @NonNull
  public final MaterialButton otherButton;

  /**
   * Stores the views as given and checks nothing; bind is the path that ensures each one was
   * really found.
   */
  public OnboardingAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull MaterialButton aboutUsInstagramButton,
      @NonNull MaterialButton aboutUsAppStoreButton, @NonNull MaterialButton aboutUsFriendsButton,
      @NonNull MaterialButton aboutUsClassmatesButton, @NonNull MaterialButton aboutUsWebButton,
      @NonNull MaterialButton aboutUsArticleButton, @NonNull MaterialButton aboutUsOtherButton,
      @NonNull MaterialButton instagramButton, @NonNull MaterialButton appStoreButton,
      @NonNull MaterialButton friendsButton, @NonNull MaterialButton classmatesButton,
      @NonNull MaterialButton webButton, @NonNull MaterialButton articleButton,
      @NonNull MaterialButton otherButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.aboutUsInstagramButton = aboutUsInstagramButton;
    this.aboutUsAppStoreButton = aboutUsAppStoreButton;
    this.aboutUsFriendsButton = aboutUsFriendsButton;
    this.aboutUsClassmatesButton = aboutUsClassmatesButton;
    this.aboutUsWebButton = aboutUsWebButton;
    this.aboutUsArticleButton = aboutUsArticleButton;
    this.aboutUsOtherButton = aboutUsOtherButton;
    this.instagramButton = instagramButton;
    this.appStoreButton = appStoreButton;
    this.friendsButton = friendsButton;
    this.classmatesButton = classmatesButton;
    this.webButton = webButton;
    this.articleButton = articleButton;
    this.otherButton = otherButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout's root. A non-null parent still supplies layout params, and addView
    // below does the attaching when asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.onboarding_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingAboutUsBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it tried,
    // so the code after the block knows which view was missing. Lookups run in the written order
    // and only the first absent view is reported: if the layout lacks about_us_web_button, the
    // title and the first four buttons are found, then id holds the web button's id when the break
    // happens.
    missingId: {
      id = R.id.about_us_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.about_us_instagram_button;
      MaterialButton aboutUsInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsInstagramButton == null) {
        break missingId;
      }
      id = R.id.about_us_app_store_button;
      MaterialButton aboutUsAppStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppStoreButton == null) {
        break missingId;
      }
      id = R.id.about_us_friends_button;
      MaterialButton aboutUsFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsFriendsButton == null) {
        break missingId;
      }
      id = R.id.about_us_classmates_button;
      MaterialButton aboutUsClassmatesButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsClassmatesButton == null) {
        break missingId;
      }
      id = R.id.about_us_web_button;
      MaterialButton aboutUsWebButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsWebButton == null) {
        break missingId;
      }
      id = R.id.about_us_article_button;
      MaterialButton aboutUsArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsArticleButton == null) {
        break missingId;
      }
      id = R.id.about_us_other_button;
      MaterialButton aboutUsOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsOtherButton == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and that happens only after the searches have run.
      return new OnboardingAboutUsBinding((ConstraintLayout) rootView, titleView,
        aboutUsInstagramButton, aboutUsAppStoreButton, aboutUsFriendsButton,
        aboutUsClassmatesButton, aboutUsWebButton, aboutUsArticleButton, aboutUsOtherButton,
        aboutUsInstagramButton, aboutUsAppStoreButton, aboutUsFriendsButton,
        aboutUsClassmatesButton, aboutUsWebButton, aboutUsArticleButton, aboutUsOtherButton);
    }
    // getResourceName turns the id into its full package:type/entry name, so the message names the
    // layout id of the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
