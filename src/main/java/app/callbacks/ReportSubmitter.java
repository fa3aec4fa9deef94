package app.callbacks;

/**
 * Crashlytics' report sender under the name the merged callbacks cast to; the Crashlytics
 * stand-in gathers no reports, so the app makes none.
 */
public abstract class ReportSubmitter {
}
