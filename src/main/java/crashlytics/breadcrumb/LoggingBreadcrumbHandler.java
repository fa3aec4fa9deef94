package crashlytics.breadcrumb;

import android.util.Log;

/** A {@link BreadcrumbHandler} implementation that does not do anything besides log a message. */
public class LoggingBreadcrumbHandler implements BreadcrumbHandler {

  @Override
  public void handle(BreadcrumbCallback callback) {
    // The callback is never stored or invoked. A message is logged only when debug logging is
    // enabled for the tag.
    if (Log.isLoggable(ERROR_LOG_TAG, Log.DEBUG)) {
      Log.d(ERROR_LOG_TAG, "Could not register handler for breadcrumbs events.", null);
    }
  }

  private static final String ERROR_LOG_TAG = "FirebaseCrashlytics";
}
