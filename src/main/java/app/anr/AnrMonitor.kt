/*
 * Detects when this app's own process is listed as not responding, and saves the main thread's
 * stack as an AnrReport. Checker is the Runnable entry point: it looks up the ActivityManager and
 * passes it to checkAnrState, which scans the processes in error state. lastStackTrace is state
 * shared between runs, so an identical trace is saved only once in a row.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import app.core.AppContext
import app.crash.CrashReporter
import app.instrument.ReportUtils
import app.reports.AnrReport
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrMonitor {

    /**
     * Each error entry's uid is compared against this value, so entries for other processes are
     * ignored.
     */
    val myUid = android.os.Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Only the most recently saved trace is remembered. Traces A, A save one report, while A, B, A
     * save three.
     */
    var lastStackTrace: String = ""
    val anrCheck: Runnable = Checker

    object Checker : Runnable {
        override fun run() {
            if (CrashReporter.isRetained(this)) return
            // Exceptions from the service lookup or the cast are dropped silently. Only throwables
            // that are not Exceptions reach CrashReporter.
            try {
                val am = AppContext.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkAnrState(am)
            } catch (ignored: Exception) {
                // ignored
            } catch (t: Throwable) {
                CrashReporter.reportCrash(t, this)
            }
        }
    }

    fun checkAnrState(am: ActivityManager) {
        if (CrashReporter.isRetained(AnrMonitor::class.java)) return
        try {
            // A null list is treated as no process in error, and the loop is skipped.
            val pErrs = am.processesInErrorState
            if (pErrs != null) {
                for (proc in pErrs) {
                    if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && proc.uid == myUid) {
                        val mainThread = Looper.getMainLooper().thread
                        // Each frame's toString becomes one JSON string, so two traces compare
                        // equal only when every frame matches in the same order.
                        val trace = JSONArray().apply {
                            mainThread.stackTrace?.forEach { put(it.toString()) }
                        }.toString()

                        // The same main thread stack trace is only saved once
                        if (trace != lastStackTrace && ReportUtils.isReportableThread(mainThread)) {
                            lastStackTrace = trace
                            AnrReport(
                                proc.shortMsg,
                                trace,
                                null
                            ).save()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, AnrMonitor::class.java)
        }
    }
}
