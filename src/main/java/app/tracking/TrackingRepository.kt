/*
 * Snapshots KanaCache.kanaList, posts it through EventsApi on ioScheduler and, only when the
 * response reports success, removes the sent events; errors are just logged. The subscription
 * joins the shared disposable.
 */
package app.tracking

import analytics.KanaCache
import api.EventsApi
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.AppLogger
import logging.LogRequest

/** The analytics tracker's wrapper under the name it imports. */
typealias RaltefenAnalyticsWrapper = TrackingRepository

/** Uploads the app's own cached log events (POST events/app-events). */
class TrackingRepository(
    private val ioScheduler: Scheduler,
    private val disposable: CompositeDisposable,
    @JvmField val api: EventsApi,
) {
    /**
     * Once the cache holds at least [frequency] events they are sent in one request; the ones sent
     * leave the cache when the server accepts them, so a failed upload is tried again next time.
     */
    fun sendEvents(frequency: Long) {
        // toList copies the list, so events cached during the upload wait for a later call.
        val events = KanaCache.kanaList.toList()
        // The isEmpty check stops an empty request when frequency is 0 or less; with frequency 20,
        // 19 cached events send nothing.
        if (events.isEmpty() || events.size < frequency) return
        api.uploadLogEventsToServer(LogRequest(events))
            .subscribeOn(ioScheduler)
            .subscribeBy(
                onError = { AppLogger.log("sendEvents failed: ${it.message}") },
                onSuccess = { if (it.success) KanaCache.kanaList.removeAll(events) },
            )
            .addTo(disposable)
    }
}
