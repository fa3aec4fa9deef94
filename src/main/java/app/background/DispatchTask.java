/*
 * Runs one of several deferred actions that each take a target and an argument, picked by kind,
 * and casts both to the types that kind expects. The cases relay a purchase result, put a ready ad
 * response at the head of a pending queue, report stream load errors, load HTML or an active-view
 * event into a web view, update measurement consent, validate and store default event parameters
 * and send them to the service, reset service data, or forward an intent. The two constructors
 * store the same fields and differ only in the order of target and argument.
 */
package app.background;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import ads.ActiveViewReporter;
import ads.AdEvent;
import ads.AdEventEmitter;
import ads.AdEventRelay;
import ads.AdFuture;
import ads.AdResponse;
import ads.FutureUtils;
import ads.HtmlContentLoader;
import ads.LoadCallback;
import ads.LoadTask;
import ads.PendingQueue;
import ads.SetDefaultParamsTask;
import ads.StreamLoadListener;
import ads.ViewEvent;
import ads.ViewEventHandler;

import adloader.AdRequestQueue;

import app.chat2.UiUtils;

import assetpacks.IntentRelay;

import checks.Checks;

import java.io.IOException;
import java.util.TreeSet;
import java.util.Objects;

import measurement.AppInfo;
import measurement.ConsentState;
import measurement.EngineHost;
import measurement.MeasurementEngine;
import measurement.MeasurementFrontend;
import measurement.ParamUtils;
import measurement.RemoteService;
import measurement.ServiceClient;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    /**
     * Parameters come in the order target, argument, kind.
     */
    public DispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes argument first and target second, the reverse of the other constructor.
     */
    public DispatchTask(Object argument, Object target, int kind, UiUtils marker) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    public final void run() {
        switch (kind) {
            case 0:
                com.android.billingclient.api.b_2 d = (com.android.billingclient.api.b_2) target;
                BillingOutcome result = (BillingOutcome) argument;
                ((PurchaseUpdateRelay) d.d.F).listener.onUpdated(result, null);
                return;
            case 1:
                AdRequestQueue v = (AdRequestQueue) target;
                AdResponse[] ts = (AdResponse[]) argument;
                Objects.requireNonNull(v);
                // Only the first array element is used; a null first element leaves the queue
                // untouched.
                AdResponse t = ts[0];
                if (t != null) {
                    PendingQueue pending = v.pending;
                    AdFuture future = FutureUtils.immediate(t);
                    // Locks pending so the insertion does not race other code that works on its
                    // items under the same lock.
                    synchronized (pending) {
                        // Wraps the response in an already-completed future and puts it at the
                        // head of items, ahead of entries already queued.
                        pending.items.addFirst(future);
                    }
                    return;
                }
                return;
            case 2:
                LoadCallback callback = ((LoadTask) argument).callback;
                IOException error = (IOException) target;
                StreamLoadListener streamListener = (StreamLoadListener) callback;
                AdEventEmitter emitter = streamListener.eventEmitter;
                if (emitter != null) {
                    // The config chooses whether the IOException is reported as an exception event
                    // or as an error event; with no emitter nothing is reported.
                    if (streamListener.config.reportExceptions) {
                        emitter.reportException("onLoadException", error);
                    } else {
                        emitter.reportError("onLoadError", error);
                    }
                }
                return;
            case 3:
                HtmlContentLoader loader = (HtmlContentLoader) target;
                // Loads the string argument as HTML text encoded in UTF-8.
                loader.webView.loadData((String) argument, "text/html", "UTF-8");
                return;
            case 4:
                ActiveViewReporter reporter = (ActiveViewReporter) target;
                reporter.view.sendJsEvent("AFMA_updateActiveView", (JSONObject) argument);
                return;
            case 5:
                ((ViewEventHandler) target).onEvent((ViewEvent) argument);
                return;
            case 6:
                AdEventRelay relay = (AdEventRelay) target;
                AdEvent event = (AdEvent) argument;
                relay.owner.dispatcher.dispatch(event);
                return;
            // Starts the engine if needed before the worker-thread and initialization checks that
            // follow.
            case 7:
                ((EngineHost) argument).engine.ensureStarted();
                MeasurementEngine engine = ((EngineHost) argument).engine;
                AppInfo appInfo = (AppInfo) target;
                engine.scheduler().checkOnWorkerThread();
                engine.checkInitialized();
                // An empty package name fails here, before any consent is read or stored.
                Checks.requireNonEmpty(appInfo.packageName);
                ConsentState consent = ConsentState.fromString(appInfo.consentSettings);
                ConsentState previous = engine.getConsentState(appInfo.packageName);
                engine.logger().verbose.printValues("Setting consent, package, consent", appInfo.packageName, consent);
                engine.setConsentState(appInfo.packageName, consent);
                // Consent is always stored, but applyConsent runs only when the new value differs
                // from the previous one, so resending the same consent does no further work.
                if (consent.differsFrom(previous)) {
                    engine.applyConsent(appInfo);
                }
                return;
            case 8:
                MeasurementFrontend frontend = (MeasurementFrontend) target;
                Bundle bundle = (Bundle) argument;
                // A null bundle clears every default parameter by storing an empty Bundle, and
                // nothing is sent to the service.
                if (bundle == null) {
                    frontend.core.prefs().defaultEventParams.set(new Bundle());
                    return;
                }
                // New values are merged into the stored defaults rather than replacing them.
                Bundle bundle2 = frontend.core.prefs().defaultEventParams.get();
                for (String str : bundle.keySet()) {
                    Object obj = bundle.get(str);
                    // Only null, String, Long and Double values are accepted; other types get a
                    // warning, plus error 27 when the value is complex. Reserved names are
                    // rejected with a warning, a null value removes the key, and any other value
                    // is stored only if it passes the validity check.
                    if (obj != null && !(obj instanceof String) && !(obj instanceof Long) && !(obj instanceof Double)) {
                        if (frontend.core.utils().isComplexValue(obj)) {
                            frontend.core.utils().reportError(frontend.errorListener, null, 27, null, null, 0);
                        }
                        frontend.core.logger().warn.printValues("Invalid default event parameter type. Name, value", str, obj);
                    } else if (ParamUtils.isReservedName(str)) {
                        frontend.core.logger().warn.printValue("Invalid default event parameter name. Name", str);
                    } else if (obj == null) {
                        bundle2.remove(str);
                    } else if (frontend.core.utils().isValidValue("param", str, 100, obj)) {
                        frontend.core.utils().putValue(bundle2, str, obj);
                    }
                }
                frontend.core.utils();
                int k = frontend.core.config.maxEventParams();
                // When the merged bundle is over the limit, keys are kept in sorted order and
                // every one after the k-th is dropped; with k = 2 and keys c, a, b the loop visits
                // a, b, c and removes only c.
                if (bundle2.size() > k) {
                    int i = 0;
                    // Iterates a sorted copy of the keys, so removing from bundle2 inside the loop
                    // does not disturb the iteration.
                    for (String str2 : new TreeSet<>(bundle2.keySet())) {
                        i++;
                        if (i > k) {
                            bundle2.remove(str2);
                        }
                    }
                    frontend.core.utils().reportError(frontend.errorListener, null, 26, null, null, 0);
                    frontend.core.logger().warn.print("Too many default event parameters set. Discarding beyond event parameter limit");
                }
                // The trimmed bundle is saved locally before it is sent, so the preferences and
                // the service get the same parameters.
                frontend.core.prefs().defaultEventParams.set(bundle2);
                ServiceClient w = frontend.core.serviceClient();
                w.checkOnWorkerThread();
                w.checkInitialized();
                // The service call is queued only after the worker-thread and initialization
                // checks on the client pass.
                w.runOnService(new SetDefaultParamsTask(w, w.buildAppInfo(false), bundle2));
                return;
            case 9:
                RemoteService service = ((ServiceClient) argument).service;
                // Without a connected service the reset is only logged, and onServiceCallDone is
                // not reached.
                if (service == null) {
                    ((ServiceClient) argument).core.logger().error.print("Failed to reset data on the service: not connected to service");
                    return;
                }
                try {
                    // A null AppInfo throws NullPointerException here, which the RemoteException
                    // handler does not catch.
                    Objects.requireNonNull((AppInfo) target, "null reference");
                    service.resetData((AppInfo) target);
                } catch (RemoteException e) {
                    ((ServiceClient) argument).core.logger().error.printValue("Failed to reset data on the service: remote exception", e);
                }
                ((ServiceClient) argument).onServiceCallDone();
                // Reached after either a successful reset or a logged RemoteException, both of
                // which call onServiceCallDone first.
                return;
            default:
                IntentRelay intentRelay = (IntentRelay) target;
                Intent intent = (Intent) argument;
                intentRelay.receiver.onIntent(intentRelay.context, intent);
                return;
        }
    }
}
