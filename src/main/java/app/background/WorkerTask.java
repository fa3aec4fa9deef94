/*
 * Runs one of several deferred jobs picked by kind, casting target to the type each case expects.
 * The cases deliver a timeout result, check debug-signal linking and notify the user, relay video
 * stop and end events, destroy a web view or release ad state, invoke a remote call or queued
 * action, report a load error, drain a queue into its sink, complete a timeout future, and record
 * the app going to the background. Unlike in the other task classes, target is mutable: the
 * timeout case clears it, so a second run of that task does nothing.
 */
package app.background;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import adcore.AdServices;

import ads.AdFuture;
import ads.AdLoader;
import ads.AdState;
import ads.AdTimeoutException;
import ads.AdWebView;
import ads.QueueDrainer;
import ads.QueuedAction;
import ads.RemoteCallTarget;
import ads.StateDestroyer;
import ads.TimeoutFuture;
import ads.VideoEventRelay;
import ads.VideoEventTask;
import ads.VideoListener;
import ads.VideoPlayerView;
import ads.VideoTextureView;

import app.display.AdLog;
import app.display.DebugLinkManager;
import app.display.PreviewLinker;
import app.display.UiThread;

import app.tasks.LiveDataObserver;

import immutable.FrozenList;
import immutable.FrozenLists;
import immutable.RegularFrozenList;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import measurement.BackgroundEvent;
import measurement.EngagementTimer;
import measurement.SessionManager;

import sessions.BackgroundTracker;

public final class WorkerTask implements Runnable {
    /**
     * Not final because the timeout case sets it to null once it starts handling the delegate.
     */
    public Object target;
    public final int kind;
    public WorkerTask(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    public final void run() {
        switch (kind) {
            case 0:
                LiveDataObserver liveDataObserver = (LiveDataObserver) target;
                FrozenList<Object> empty = FrozenLists.EMPTY;
                liveDataObserver.deliver(BillingOutcomes.TIMEOUT, RegularFrozenList.EMPTY);
                return;
            case 1:
                PreviewLinker linker = (PreviewLinker) target;
                Objects.requireNonNull(linker);
                DebugLinkManager manager = AdServices.INSTANCE.debugLinkManager;
                Context context = linker.context;
                String id = linker.requestId;
                String publisher = linker.requestToken;
                String widgetUrl = linker.linkUrl;
                // Captures the linked state before the check, so the notice is sent only when the
                // device goes from unlinked to linked and a link URL is present.
                boolean isDebugLoggingEnabled = manager.isLinked();
                boolean linked = manager.checkLinked(context, id, publisher);
                // Stores the fresh result under manager.lock before isLinked reads it back.
                synchronized (manager.lock) {
                    manager.linked = linked;
                }
                if (manager.isLinked()) {
                    if (!isDebugLoggingEnabled && !TextUtils.isEmpty(widgetUrl)) {
                        manager.sendLinkNotice(context, publisher, widgetUrl, id);
                    }
                    AdLog.info("Device is linked for debug signals.");
                    manager.showMessage(context, "The device is successfully linked for troubleshooting.", false, true);
                    return;
                }
                // A device that is still not linked after the check is sent into the link flow.
                manager.startLinkFlow(context, id, publisher);
                return;
            case 2:
                VideoListener textureListener = ((VideoTextureView) target).listener;
                if (textureListener != null) {
                    VideoEventRelay relay = (VideoEventRelay) textureListener;
                    // Stops the relay's tracker on the current thread, then posts the event task
                    // to the UI handler.
                    relay.tracker.stop();
                    UiThread.HANDLER.post(new VideoEventTask(relay, 1));
                    return;
                }
                return;
            case 3:
                VideoListener playerListener = ((VideoPlayerView) target).listener;
                if (playerListener != null) {
                    ((VideoEventRelay) playerListener).onPlaybackEnded();
                    return;
                }
                return;
            case 4:
                ((AdWebView) target).destroy();
                return;
            case 5:
                AdState state = ((StateDestroyer) target).host.state;
                // release and the released flag change together under the state's monitor, so code
                // holding that monitor never sees one without the other.
                synchronized (state) {
                    state.release();
                    state.released = true;
                }
                return;
            case 6:
                try {
                    ((RemoteCallTarget) target).invoke();
                    return;
                } catch (RemoteException e) {
                    // A RemoteException is logged and not rethrown.
                    AdLog.errorWith("#007 Could not call remote method.", e);
                    return;
                }
            case 7:
                ((QueuedAction) target).perform();
                return;
            case 8:
                ((AdLoader) target).notifyError(5);
                return;
            case 9:
                QueueDrainer drainer = (QueueDrainer) target;
                // Removes each item and hands it to the sink until the queue is empty, including
                // items added while draining.
                while (!drainer.queue.isEmpty()) {
                    drainer.sink.accept(drainer.queue.remove());
                }
                return;
            case 10:
                TimeoutFuture timeoutFuture = (TimeoutFuture) target;
                // target is null only after an earlier run has cleared it, and then nothing
                // happens.
                if (timeoutFuture != null) {
                    AdFuture delegate = timeoutFuture.delegate;
                    if (delegate != null) {
                        // Cleared first, so a second run of this task finds null and returns.
                        target = null;
                        // A delegate that finished before the timer fired has its result passed
                        // through instead of a timeout.
                        if (delegate.isDone()) {
                            timeoutFuture.setFuture(delegate);
                            return;
                        }
                        // The nested finally blocks make sure the timeout exception is set even if
                        // building the message throws, and the delegate is cancelled with
                        // interruption in every case after that.
                        try {
                            ScheduledFuture scheduledFuture = timeoutFuture.timer;
                            timeoutFuture.timer = null;
                            String str = "Timed out";
                            try {
                                // getDelay is negative once the scheduled time has passed, so abs
                                // gives the lateness; more than 10 ms is noted in the message, so
                                // a delay of -25 adds "(timeout delayed by 25 ms after scheduled
                                // time)".
                                if (scheduledFuture != null) {
                                    long abs = Math.abs(scheduledFuture.getDelay(TimeUnit.MILLISECONDS));
                                    if (abs > 10) {
                                        StringBuilder sb = new StringBuilder(75);
                                        sb.append(str);
                                        sb.append(" (timeout delayed by ");
                                        sb.append(abs);
                                        sb.append(" ms after scheduled time)");
                                        str = sb.toString();
                                    }
                                }
                                // The delegate's string form is appended after ": " so the message
                                // names the future that timed out.
                                String valueOf = String.valueOf(delegate);
                                int length = str.length();
                                String str2 = ": ";
                                StringBuilder sb2 = new StringBuilder(str2.length() + length + valueOf.length());
                                sb2.append(str);
                                sb2.append(str2);
                                sb2.append(valueOf);
                                str = sb2.toString();
                            } finally {
                                timeoutFuture.setException(new AdTimeoutException(str));
                            }
                        } finally {
                            delegate.cancel(true);
                        }
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Checks for the worker thread, then marks the app backgrounded before any timing
                // or logging.
                BackgroundEvent event = (BackgroundEvent) target;
                BackgroundTracker tracker = event.tracker;
                long timestamp = event.timestamp;
                long elapsed = event.elapsed;
                ((SessionManager) tracker.manager).checkOnWorkerThread();
                ((SessionManager) tracker.manager).core.logger().debug.print("Application going to the background");
                ((SessionManager) tracker.manager).core.prefs().backgrounded.set(true);
                // The bundle stays empty and is logged as the _ab event at the event's own
                // timestamp.
                Bundle bundle = new Bundle();
                // Only when not running on the service side is the engagement timer cancelled and
                // the elapsed time recorded, before the _ab event is logged.
                if (!((SessionManager) tracker.manager).core.config.isServiceSide()) {
                    ((EngagementTimer) ((SessionManager) tracker.manager).engagement.timer).cancel();
                    ((SessionManager) tracker.manager).engagement.recordEngagement(false, false, elapsed);
                }
                ((SessionManager) tracker.manager).core.events().logEventAt("auto", "_ab", timestamp, bundle);
                return;
        }
    }
}
