/*
 * Holds chat_instruction's icon and text views in final fields so callers skip view lookups; both
 * inflate overloads funnel into bind, which throws when either child is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout chat_instruction.xml. */
public final class InstructionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatInstructionIcon;

  @NonNull
  public final TextView chatInstructionContent;

  public InstructionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatInstructionIcon, @NonNull TextView chatInstructionContent) {
    this.rootView = rootView;
    this.chatInstructionIcon = chatInstructionIcon;
    this.chatInstructionContent = chatInstructionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that inflate returns this layout's root for bind rather than the parent;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.chat_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // Leaving by break keeps id on the failed lookup: an icon found with the content missing
    // leaves R.id.chat_instruction_content.
    missingId: {
      id = R.id.chat_instruction_icon;
      ImageView chatInstructionIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatInstructionIcon == null) {
        break missingId;
      }
      id = R.id.chat_instruction_content;
      TextView chatInstructionContent = ViewBindings.findChildViewById(rootView, id);
      if (chatInstructionContent == null) {
        break missingId;
      }
      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new InstructionItemBinding((LinearLayout) rootView, chatInstructionIcon,
        chatInstructionContent);
    }
    // The message carries the full resource name, package:id/entry, of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
