/*
 * Collects stored ANR reports from the report directory, uploads up to five of them, and deletes
 * the stored files once the server confirms success. Reports are loaded, filtered to valid ones
 * and ordered with ReportComparator before upload. The response callback then decides whether to
 * delete. Any throwable in this path goes to CrashReporter instead of propagating.
 */
package app.anr

import app.config.ConfigHelper
import app.core.ServerApi
import app.core.ServerResponse
import app.crash.CrashReporter
import app.instrument.ReportUtils
import app.reports.AnrReport
import app.reports.ReportFileFilter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException

object AnrReportSender {

    val isSending = AtomicBoolean(false)

    fun sendReports() {
        if (CrashReporter.isRetained(AnrReportSender::class.java)) return
        try {
            if (ConfigHelper.isDisabled()) return

            // A missing directory or a failed listing makes listFiles return null, so the chain
            // falls back to an empty list. The sort order decides which five reports are sent.
            val reports = ReportUtils.reportDirectory()
                ?.listFiles(ReportFileFilter.instance)
                ?.map { AnrReport.fromFile(it) }
                ?.filter { it.isValid() }
                ?.sortedWith(ReportComparator) ?: emptyList()

            // At most five reports are sent; all valid reports are deleted on success
            val reportsJson = JSONArray().apply {
                (0 until min(reports.size, 5)).forEach { put(reports[it]) }
            }

            ReportUtils.sendReports("anr_reports", reportsJson, object : ServerApi.Callback {
                override fun onResponse(response: ServerResponse) {
                    try {
                        // Files are deleted only when there is no error and the body's success
                        // flag is true. A null body or a false flag keeps them. A missing or
                        // non-boolean success key throws JSONException, which is swallowed, so the
                        // files also stay.
                        if (response.error == null && response.json?.getBoolean("success") == true) {
                            reports.forEach { ReportUtils.deleteFile(it.file) }
                        }
                    } catch (ignored: JSONException) {
                        // ignored
                    }
                }
            })
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, AnrReportSender::class.java)
        }
    }

    object ReportComparator : Comparator<AnrReport> {
        /**
         * Ordering is delegated entirely to AnrReport.compareWith.
         */
        override fun compare(a: AnrReport, b: AnrReport): Int = a.compareWith(b)
    }

}
