package app.breadcrumbs;

/** Crashlytics' breadcrumb handler as the merged lambda classes name it. */
public interface BreadcrumbHandler {
}
