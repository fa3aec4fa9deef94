/*
 * Binds the views of the activity_sign_up layout, whose root is a MotionLayout, to typed fields.
 * inflate builds the layout and passes its root to bind, which looks up nine required children in
 * a fixed order and either builds the binding or throws, naming the first missing id. Several
 * fields are aliases: the constructor sets rootLayout to the root, and bind passes the same three
 * text inputs for both the EditText fields and the Field fields.
 */
package databinding;

import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.R;

/** View binding of the layout activity_sign_up.xml. */
public final class SignUpBinding implements ViewBinding {
  /**
   * Public here, unlike the other bindings, so callers can use it directly as well as through
   * getRoot.
   */
  @NonNull
  public final MotionLayout rootView;

  /**
   * A nested MotionLayout found under sign_up_loading; it is a different view from signUpLoading,
   * which is the ProgressBar under sign_up_progress.
   */
  @NonNull
  public final MotionLayout loading;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final ImageView hidePasswordIcon;

  @NonNull
  public final ImageView passwordVisibilityIcon;

  @NonNull
  public final TextView signUpActionText;

  @NonNull
  public final TextView signInPromptTextView;

  /**
   * Always the same object as rootView, since the constructor assigns it from the rootView
   * parameter rather than from its own argument.
   */
  @NonNull
  public final MotionLayout rootLayout;

  /**
   * bind passes nameEditText here, so this field and nameEditText refer to one view; emailField
   * and passwordField likewise match emailEditText and passwordEditText.
   */
  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final ProgressBar signUpLoading;

  /**
   * Has no rootLayout parameter; that field is derived from rootView inside the body.
   */
  public SignUpBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout loading,
      @NonNull ImageView back, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText passwordEditText,
      @NonNull ImageView hidePasswordIcon, @NonNull ImageView passwordVisibilityIcon,
      @NonNull TextView signUpActionText, @NonNull TextView signInPromptTextView,
      @NonNull TextInputEditText nameField, @NonNull TextInputEditText emailField,
      @NonNull TextInputEditText passwordField, @NonNull ProgressBar signUpLoading) {
    this.rootView = rootView;
    this.signUpLoading = signUpLoading;
    this.loading = loading;
    this.back = back;
    this.nameEditText = nameEditText;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.hidePasswordIcon = hidePasswordIcon;
    this.passwordVisibilityIcon = passwordVisibilityIcon;
    this.signUpActionText = signUpActionText;
    this.signInPromptTextView = signInPromptTextView;
    // Makes rootLayout an alias of the root, so both names address the same MotionLayout.
    this.rootLayout = rootView;
    this.nameField = nameField;
    this.emailField = emailField;
    this.passwordField = passwordField;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is always passed so the inflater returns the root itself; parent only decides the kind
    // of layout params it gets.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A break jumps past the return with id set to the lookup that failed, so the throw below
    // reports exactly that id.
    missingId: {
      id = R.id.sign_up_loading;
      MotionLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.sign_up_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }
      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }
      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = R.id.hide_password_icon;
      ImageView hidePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (hidePasswordIcon == null) {
        break missingId;
      }
      id = R.id.sign_up_action_text;
      TextView signUpActionText = ViewBindings.findChildViewById(rootView, id);
      if (signUpActionText == null) {
        break missingId;
      }
      id = R.id.sign_in_prompt_text_view;
      TextView signInPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInPromptTextView == null) {
        break missingId;
      }
      // The ProgressBar is looked up last, under sign_up_progress, not sign_up_loading.
      id = R.id.sign_up_progress;
      ProgressBar signUpLoading = ViewBindings.findChildViewById(rootView, id);
      if (signUpLoading == null) {
        break missingId;
      }
      // The root is cast to MotionLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new SignUpBinding((MotionLayout) rootView, loading, back, nameEditText, emailEditText,
        passwordEditText, hidePasswordIcon, hidePasswordIcon, signUpActionText,
        signInPromptTextView, nameEditText, emailEditText, passwordEditText, signUpLoading);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
