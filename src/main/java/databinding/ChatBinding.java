package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;

/** View binding of the layout chat.xml. */
public final class ChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatSubtitle;

  @NonNull
  public final ChatBoxView chatBox;

  public ChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatSubtitle,
      @NonNull ChatBoxView chatBox) {
    this.rootView = rootView;
    this.chatSubtitle = chatSubtitle;
    this.chatBox = chatBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      id = R.id.chat_subtitle;
      TextView chatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSubtitle == null) {
        break missingId;
      }
      id = R.id.chat_box;
      ChatBoxView chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }
      return new ChatBinding((ConstraintLayout) rootView, chatSubtitle, chatBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
