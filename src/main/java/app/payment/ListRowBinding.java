/*
 * Holds a row and two of its children under Object-typed fields. bind looks up the icon and the
 * content text inside the given row and passes them to the first constructor; the getters cast the
 * fields back to their view classes.
 */
package app.payment;

import androidx.annotation.NonNull;
import com.raltefen.kaizenlanguages.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ListRowBinding {
  public final Object firstView;

  public final Object rootGroup;

  public final Object secondView;

  public final Object thirdView;

  public final Object textView;

  public ListRowBinding(final LinearLayout rootGroup, final TextView textView,
      final LinearLayout firstView, final AppCompatImageView secondView,
      final TextView thirdView) {
    this.rootGroup = rootGroup;
    this.textView = textView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  public ListRowBinding(final ViewGroup rootGroup, final View textView,
      final View firstView, final View secondView,
      final TextView thirdView) {
    // Each argument fills a different field from its name: textView fills firstView, firstView
    // fills secondView, secondView fills thirdView and thirdView fills textView.
    this.rootGroup = rootGroup;
    this.firstView = textView;
    this.secondView = firstView;
    this.thirdView = secondView;
    this.textView = thirdView;
  }

  /** The chat's correction row (chat_correction.xml): the row, its content and its icon. */
  @NonNull
  public static ListRowBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a LinearLayout.
    LinearLayout row = (LinearLayout) rootView;
    AppCompatImageView icon = rootView.findViewById(R.id.chat_correction_icon);
    TextView content = rootView.findViewById(R.id.chat_correction_content);
    // Both lookups run before the check; when both views are missing, the icon's id is the one
    // reported.
    if (icon == null || content == null) {
      int id = icon == null ? R.id.chat_correction_icon : R.id.chat_correction_content;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The row fills both rootGroup and firstView, and content fills both textView and thirdView.
    return new ListRowBinding(row, content, row, icon, content);
  }

  @NonNull
  public View getRoot() {
    return (View) rootGroup;
  }

  public AppCompatImageView getChatCorrectionIcon() {
    // Holds an AppCompatImageView for any object built by bind, since the first constructor's
    // parameter has that type.
    return (AppCompatImageView) secondView;
  }

  public TextView getChatCorrectionContent() {
    return (TextView) textView;
  }
}
