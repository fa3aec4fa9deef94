/*
 * Binds the chat screen, giving typed final fields for twenty-two views. They are the header with
 * its back and menu buttons, the title and subtitle, a progress bar, the message list and a second
 * recycler view, a transparent overlay, banner and nudge texts, a skip dialog with its button, the
 * chat box, and a menu with its entries. Both inflate overloads inflate the chat layout and pass
 * its root to bind. bind looks each id up in turn below the root and builds the binding only when
 * all twenty-two are present; the first missing one ends the lookup with a NullPointerException
 * that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;

/** View binding of the layout chat.xml. */
public final class ChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout chatHeader;
  @NonNull
  public final AppCompatImageView chatBackButton;
  @NonNull
  public final TextView chatTitle;
  @NonNull
  public final TextView chatSubtitle;
  @NonNull
  public final AppCompatImageView chatMenuButton;
  @NonNull
  public final ProgressBar chatProgress;
  @NonNull
  public final RecyclerView chatMessagesRv;
  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View chatTransparentScreenOverlay;
  @NonNull
  public final TextView chatMessageBanner;
  @NonNull
  public final TextView chatNudge;
  @NonNull
  public final RecyclerView chatSicRv;
  @NonNull
  public final LinearLayout chatSkipDialog;
  @NonNull
  public final TextView chatSkipButton;
  /**
   * ChatBoxView is an app view class; bind casts the view under chat_box to it.
   */
  @NonNull
  public final ChatBoxView chatBox;
  @NonNull
  public final LinearLayout chatMenu;
  @NonNull
  public final TextView chatMenuGender;
  @NonNull
  public final TextView chatMenuReportIssue;
  @NonNull
  public final TextView chatMenuSubscribe;
  @NonNull
  public final TextView chatMenuGoAdFree;
  @NonNull
  public final TextView chatMenuAgentEnvironment;
  @NonNull
  public final TextView chatMenuCardEnvironment;
  @NonNull
  public final TextView chatMenuDataEnvironment;
  public ChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatHeader,
      @NonNull AppCompatImageView chatBackButton,
      @NonNull TextView chatTitle,
      @NonNull TextView chatSubtitle,
      @NonNull AppCompatImageView chatMenuButton,
      @NonNull ProgressBar chatProgress,
      @NonNull RecyclerView chatMessagesRv,
      @NonNull View chatTransparentScreenOverlay,
      @NonNull TextView chatMessageBanner,
      @NonNull TextView chatNudge,
      @NonNull RecyclerView chatSicRv,
      @NonNull LinearLayout chatSkipDialog,
      @NonNull TextView chatSkipButton,
      @NonNull ChatBoxView chatBox,
      @NonNull LinearLayout chatMenu,
      @NonNull TextView chatMenuGender,
      @NonNull TextView chatMenuReportIssue,
      @NonNull TextView chatMenuSubscribe,
      @NonNull TextView chatMenuGoAdFree,
      @NonNull TextView chatMenuAgentEnvironment,
      @NonNull TextView chatMenuCardEnvironment,
      @NonNull TextView chatMenuDataEnvironment) {
    this.rootView = rootView;
    this.chatHeader = chatHeader;
    this.chatBackButton = chatBackButton;
    this.chatTitle = chatTitle;
    this.chatSubtitle = chatSubtitle;
    this.chatMenuButton = chatMenuButton;
    this.chatProgress = chatProgress;
    this.chatMessagesRv = chatMessagesRv;
    this.chatTransparentScreenOverlay = chatTransparentScreenOverlay;
    this.chatMessageBanner = chatMessageBanner;
    this.chatNudge = chatNudge;
    this.chatSicRv = chatSicRv;
    this.chatSkipDialog = chatSkipDialog;
    this.chatSkipButton = chatSkipButton;
    this.chatBox = chatBox;
    this.chatMenu = chatMenu;
    this.chatMenuGender = chatMenuGender;
    this.chatMenuReportIssue = chatMenuReportIssue;
    this.chatMenuSubscribe = chatMenuSubscribe;
    this.chatMenuGoAdFree = chatMenuGoAdFree;
    this.chatMenuAgentEnvironment = chatMenuAgentEnvironment;
    this.chatMenuCardEnvironment = chatMenuCardEnvironment;
    this.chatMenuDataEnvironment = chatMenuDataEnvironment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind cast, which is the one inflate created or the caller passed
    // in.
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the view is added by hand below
    // when asked, and then parent must not be null.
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
    // All twenty-two lookups share this labeled block; a missing view breaks out with id set to
    // its id, skipping every later lookup.
    missingId: {
      id = R.id.chat_header;
      // findChildViewById searches below the root and skips the root itself, so chat_header must
      // be a descendant even though both are ConstraintLayouts.
      ConstraintLayout chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }
      id = R.id.chat_back_button;
      AppCompatImageView chatBackButton = ViewBindings.findChildViewById(rootView, id);
      if (chatBackButton == null) {
        break missingId;
      }
      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }
      id = R.id.chat_subtitle;
      TextView chatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSubtitle == null) {
        break missingId;
      }
      id = R.id.chat_menu_button;
      AppCompatImageView chatMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuButton == null) {
        break missingId;
      }
      id = R.id.chat_progress;
      ProgressBar chatProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatProgress == null) {
        break missingId;
      }
      id = R.id.chat_messages_rv;
      RecyclerView chatMessagesRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMessagesRv == null) {
        break missingId;
      }
      id = R.id.chat_transparent_screen_overlay;
      // Plain View lookup: no cast can fail here, only a missing id.
      View chatTransparentScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (chatTransparentScreenOverlay == null) {
        break missingId;
      }
      id = R.id.chat_message_banner;
      TextView chatMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageBanner == null) {
        break missingId;
      }
      id = R.id.chat_nudge;
      TextView chatNudge = ViewBindings.findChildViewById(rootView, id);
      if (chatNudge == null) {
        break missingId;
      }
      id = R.id.chat_sic_rv;
      RecyclerView chatSicRv = ViewBindings.findChildViewById(rootView, id);
      if (chatSicRv == null) {
        break missingId;
      }
      id = R.id.chat_skip_dialog;
      // The skip dialog and its button are looked up separately from the root, so the button need
      // not sit inside the dialog for bind to succeed.
      LinearLayout chatSkipDialog = ViewBindings.findChildViewById(rootView, id);
      if (chatSkipDialog == null) {
        break missingId;
      }
      id = R.id.chat_skip_button;
      TextView chatSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSkipButton == null) {
        break missingId;
      }
      id = R.id.chat_box;
      // A view under chat_box that is not a ChatBoxView throws ClassCastException on assignment
      // rather than breaking out.
      ChatBoxView chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }
      id = R.id.chat_menu;
      // The menu entries below are searched from the root, not from chatMenu, so they only need to
      // be somewhere under the root.
      LinearLayout chatMenu = ViewBindings.findChildViewById(rootView, id);
      if (chatMenu == null) {
        break missingId;
      }
      id = R.id.chat_menu_gender;
      TextView chatMenuGender = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuGender == null) {
        break missingId;
      }
      id = R.id.chat_menu_report_issue;
      TextView chatMenuReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuReportIssue == null) {
        break missingId;
      }
      id = R.id.chat_menu_subscribe;
      TextView chatMenuSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuSubscribe == null) {
        break missingId;
      }
      id = R.id.chat_menu_go_ad_free;
      TextView chatMenuGoAdFree = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuGoAdFree == null) {
        break missingId;
      }
      id = R.id.chat_menu_agent_environment;
      TextView chatMenuAgentEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuAgentEnvironment == null) {
        break missingId;
      }
      id = R.id.chat_menu_card_environment;
      TextView chatMenuCardEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuCardEnvironment == null) {
        break missingId;
      }
      // Last lookup; if it succeeds, the block returns and the throw below is skipped.
      id = R.id.chat_menu_data_environment;
      TextView chatMenuDataEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuDataEnvironment == null) {
        break missingId;
      }
      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as the twelve TextViews, so swapped arguments still compile and bind
      // the wrong views.
      return new ChatBinding((ConstraintLayout) rootView, chatHeader, chatBackButton, chatTitle, chatSubtitle, chatMenuButton, chatProgress, chatMessagesRv, chatTransparentScreenOverlay, chatMessageBanner, chatNudge, chatSicRv, chatSkipDialog, chatSkipButton, chatBox, chatMenu, chatMenuGender, chatMenuReportIssue, chatMenuSubscribe, chatMenuGoAdFree, chatMenuAgentEnvironment, chatMenuCardEnvironment, chatMenuDataEnvironment);
    }
    // Reached only after a break: for example, if chat_menu is missing, the fourteen earlier views
    // were found, the menu entries are never looked up, and the message names chat_menu.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the numeric id, so logs show which
    // layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
