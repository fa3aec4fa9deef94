/*
 * Binds the sent-message row layout to typed fields: the RelativeLayout root, its text and its
 * tail image. Both inflate methods inflate the layout detached, attach it by hand when asked, and
 * then pass the root to bind. bind looks up the two child views by id and either returns the
 * binding or throws with the resource name of the first absent one.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.RaltefenTextView;

/** View binding of the layout chat_message_sent.xml. */
public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sentMsgLayout;

  @NonNull
  public final RaltefenTextView sentText;

  @NonNull
  public final ImageView sentTail;

  public ChatItemBinding(@NonNull RelativeLayout rootView, @NonNull RaltefenTextView sentText,
      @NonNull ImageView sentTail) {
    this.rootView = rootView;
    // The sent-message layout is the root itself, so sentMsgLayout and getRoot return the same
    // view.
    this.sentMsgLayout = rootView;
    this.sentText = sentText;
    this.sentTail = sentTail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the row's own root rather than the
    // parent, which bind then casts.
    View root = inflater.inflate(R.layout.chat_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Each break skips the return and reaches the throw while id still holds the view that was not
    // found.
    missingId: {
      id = R.id.chat_msg_send_text;
      RaltefenTextView sentText = ViewBindings.findChildViewById(rootView, id);
      if (sentText == null) {
        break missingId;
      }
      id = R.id.chat_msg_sent_iv;
      ImageView sentTail = ViewBindings.findChildViewById(rootView, id);
      if (sentTail == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new ChatItemBinding((RelativeLayout) rootView, sentText, sentTail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
