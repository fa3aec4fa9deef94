/*
 * Holds a progress bar and its text label. bind finds both under a given view and builds the
 * holder, or throws an exception that names the first child it could not find.
 */
package app.payment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltefen.kaizenlanguages.R;

import views.ViewFinder;

public final class CompletionBannerBinding {
  public final ProgressBar completionProgress;

  public final TextView completionText;

  public CompletionBannerBinding(RelativeLayout rootLayout,
      ProgressBar completionProgress, TextView completionText) {
    this.completionProgress = completionProgress;
    this.completionText = completionText;
  }

  public static CompletionBannerBinding bind(final View view) {
    // On the first required child that is missing, its resource name is reported.
    int id;
    // Leaving this labelled block with break skips the return, and id still holds the lookup that
    // failed. For example, if the progress bar is found but the text is not, id is completion_text
    // when the message is built.
    missingId: {
      id = R.id.completion_progress;
      final ProgressBar completionProgress =
          (ProgressBar) ViewFinder.findChildView(view, R.id.completion_progress);
      if (completionProgress == null) {
        break missingId;
      }
      id = R.id.completion_text;
      final TextView completionText =
          (TextView) ViewFinder.findChildView(view, R.id.completion_text);
      if (completionText == null) {
        break missingId;
      }
      // The root must be a RelativeLayout or this cast throws; the constructor keeps only the two
      // children.
      return new CompletionBannerBinding((RelativeLayout) view, completionProgress, completionText);
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
