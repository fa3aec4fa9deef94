/*
 * Holds the divider, title and subtitle of one grammar list row; bind pulls them from an inflated
 * row by id.
 */
package app.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ListRowBinding2 {
  public final Object root;

  public final Object divider;

  public final Object titleView;

  public final Object subtitleView;

  public ListRowBinding2(
      ViewGroup root,
      View divider,
      TextView titleView,
      TextView subtitleView) {
    this.root = root;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /** Binds a grammar row (grammar_item.xml). */
  public static ListRowBinding2 bind(View rootView) {
    // Unlike PaymentPlansBinding.bind, these lookups are not null-checked, so a missing id leaves
    // that field null; the cast throws ClassCastException if rootView is not a ViewGroup.
    return new ListRowBinding2((ViewGroup) rootView, rootView.findViewById(com.raltefen.kaizenlanguages.R.id.grammar_item_divider),
        rootView.findViewById(com.raltefen.kaizenlanguages.R.id.grammar_item_title),
        rootView.findViewById(com.raltefen.kaizenlanguages.R.id.grammar_item_subtitle));
  }
}
