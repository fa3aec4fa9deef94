/*
 * Binds the views of the table_cell layout: a ConstraintLayout root holding a text view and two
 * divider views. inflate builds the layout and hands its root to bind, which finds the three
 * children by id and either builds the binding or throws, naming the first missing one.
 */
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

/** View binding of the layout table_cell.xml. */
public final class TableCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: the constructor sets it to the root, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View cellRightDivider;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final View cellTopDivider;

  public TableCellBinding(@NonNull ConstraintLayout rootView, @NonNull View cellRightDivider,
      @NonNull TextView cellText, @NonNull View cellTopDivider) {
    this.rootView = rootView;
    // Aliases the root instead of taking a separate argument, so the constructor needs only the
    // three children.
    this.container = rootView;
    this.cellRightDivider = cellRightDivider;
    this.cellText = cellText;
    this.cellTopDivider = cellTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_cell, parent, false);
    // parent must be non-null when attachToParent is true, since the view is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCellBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // A break leaves this block with id set to the failed lookup and reaches the throw; order is
    // right divider, text, top divider.
    missingId: {
      id = R.id.cell_right_divider;
      View cellRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellRightDivider == null) {
        break missingId;
      }
      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }
      id = R.id.cell_top_divider;
      View cellTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellTopDivider == null) {
        break missingId;
      }
      // The cast needs the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new TableCellBinding((ConstraintLayout) rootView, cellRightDivider, cellText,
        cellTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
