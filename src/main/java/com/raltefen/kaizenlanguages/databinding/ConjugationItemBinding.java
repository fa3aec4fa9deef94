/*
 * Binds the conjugation_item layout: a LinearLayout root holding one TableLayout found under the
 * id conjugation_table_holder. inflate creates the layout, attaches it on request and passes it to
 * bind, which throws with the id's resource name if the table is absent.
 */
package com.raltefen.kaizenlanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout conjugation_item.xml. */
public final class ConjugationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tableHolder;

  public ConjugationItemBinding(@NonNull LinearLayout rootView, @NonNull TableLayout tableHolder) {
    this.rootView = rootView;
    this.tableHolder = tableHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConjugationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConjugationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.conjugation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConjugationItemBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    missingId: {
      // The field is named tableHolder while the id is conjugation_table_holder; the layout must
      // contain the id, and the field name does not matter for the lookup.
      id = R.id.conjugation_table_holder;
      TableLayout tableHolder = ViewBindings.findChildViewById(rootView, id);
      if (tableHolder == null) {
        break missingId;
      }
      return new ConjugationItemBinding((LinearLayout) rootView, tableHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
