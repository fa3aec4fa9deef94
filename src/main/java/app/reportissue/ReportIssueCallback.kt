package app.reportissue

/**
 * Callback for announcing that an issue report has been sent.
 */
interface ReportIssueCallback {
    fun onReportSent()
}
