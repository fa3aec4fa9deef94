package crashlytics.breadcrumb;

/** Accepts a callback for breadcrumb events. */
public interface BreadcrumbHandler {

  /**
   * Each implementation decides whether to keep the callback; the logging one ignores it.
   */
  void handle(BreadcrumbCallback callback);
}
