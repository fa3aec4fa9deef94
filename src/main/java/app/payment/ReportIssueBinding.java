/*
 * Binds the report_issue layout to an EditText for the user's text and a send control shown as a
 * TextView. inflate creates the view tree and passes it to bind, which finds both children by id
 * in order and throws, naming the first one missing. The binding keeps the searched root privately
 * and returns it through getRoot.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltefen.kaizenlanguages.R;

/** View binding of the layout report_issue.xml. */
public final class ReportIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText reportIssueEdt;

  @NonNull
  public final TextView reportIssueSendButton;

  /**
   * Stores both views as given; only bind checks that they exist.
   */
  public ReportIssueBinding(@NonNull ConstraintLayout rootView, @NonNull EditText reportIssueEdt,
      @NonNull TextView reportIssueSendButton) {
    this.rootView = rootView;
    this.reportIssueEdt = reportIssueEdt;
    this.reportIssueSendButton = reportIssueSendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's root; a given parent supplies
    // layout params, and addView attaches only when asked.
    View root = inflater.inflate(R.layout.report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportIssueBinding bind(@NonNull View rootView) {
    // The id of each view is kept so that a missing one can be named.
    int id;
    // If report_issue_edt is missing, the break happens with id still holding its id and the send
    // button is never searched; the code after the block reports that id.
    missingId: {
      id = R.id.report_issue_edt;
      EditText reportIssueEdt = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueEdt == null) {
        break missingId;
      }
      id = R.id.report_issue_send_button;
      TextView reportIssueSendButton = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSendButton == null) {
        break missingId;
      }
      // Runs only when both views were found; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ReportIssueBinding((ConstraintLayout) rootView, reportIssueEdt,
        reportIssueSendButton);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
