/*
 * Runs one of many deferred jobs picked by kind, casting target to the type each case expects. The
 * longer cases fetch the in-app preview status from a flag-configured URL and show the matching
 * message or start linking, clear an expired app set ID from shared preferences, log a campaign
 * event from a cached referrer, and scan installed asset-pack directories so their states can be
 * synced with a pack service. The shorter cases forward a timeout, a connection failure, keyboard
 * state or a wrapped object, attach a spacer view, tick a handler runner, or run a deferred action
 * or cancel callback. Kinds 0 through 13 have their own cases, and any other value runs the pack
 * sync.
 */
package app.background;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.k2_2;

import adcore.AdServices;

import ads.AdFlags;
import ads.AdLoader;
import ads.ClientSingleton;
import ads.DeferredAction;
import ads.FlagRegistry;
import ads.HandlerRunner;
import ads.KeyboardObserver;
import ads.MainThreadHelper;
import ads.OverlayContainer;
import ads.PlaceholderTarget;
import ads.ScheduledAction;

import app.ads.MultiModeCallback;

import app.callbacks.CallbackDispatcher;

import app.display.AdLog;
import app.display.DebugLinkManager;
import app.display.PreviewLinker;
import app.display.SettingsStore;

import appset.AppSetIdStore;

import assetpacks.PackLocation;
import assetpacks.PackService;
import assetpacks.PackStorage;
import assetpacks.PackSyncer;

import com.google.android.gms.common.ConnectionResult;

import connection.ConnectionFailureListener;
import connection.ServiceConnectionClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import measurement.MeasurementFrontend;
import measurement.ReferrerHandler;

import org.json.JSONException;
import org.json.JSONObject;

import playtasks.PendingTask;

import taskutil.CancelListenerHolder;
import taskutil.TaskCallback;

import wrappers.WrappedObject;

public final class ProcessingTask implements Runnable {
    public final int kind;
    public final Object target;

    public ProcessingTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (kind) {
            case 0:
                ((CallbackDispatcher) target).emitResult(BillingOutcomes.TIMEOUT, null);
                return;
            case 1:
                PreviewLinker linker = (PreviewLinker) target;
                AdServices services = AdServices.INSTANCE;
                DebugLinkManager manager = services.debugLinkManager;
                Context context = linker.context;
                String previewData = linker.requestId;
                String errorString = linker.requestToken;
                Objects.requireNonNull(manager);
                String previewUrl = FlagRegistry.INSTANCE.store.get(AdFlags.IN_APP_PREVIEW_URL);
                // Builds the request URI from the flag-supplied preview URL and the linker's two
                // strings, then fetches it; an empty response counts as not linked.
                String response = DebugLinkManager.fetch(context, manager.buildUri(context, previewUrl, previewData, errorString).toString(), errorString);
                boolean loaded = false;
                if (!TextUtils.isEmpty(response)) {
                    // Surrounding whitespace is trimmed so padding around the JSON does not make
                    // the parse fail.
                    String trim = response.trim();
                    try {
                        JSONObject jSONObject = new JSONObject(trim);
                        // optString returns an empty string for a missing key, so a response of {}
                        // still parses, stores an empty token and status, and then matches no
                        // status branch below, so no message is shown.
                        String optString = jSONObject.optString("gct");
                        manager.status = jSONObject.optString("status");
                        // When this flag is on, status 0 or 2 marks the manager linked and stores
                        // the request ID as the preview ID; any other status stores an empty
                        // preview ID.
                        if (FlagRegistry.INSTANCE.store.get(AdFlags.LINK_BY_PREVIEW_STATUS).booleanValue()) {
                            boolean linked = "0".equals(manager.status) || "2".equals(manager.status);
                            manager.setLinked(linked);
                            SettingsStore store = (SettingsStore) services.settingsProvider.settings();
                            String previewId = true != linked ? "" : previewData;
                            store.setPreviewId(previewId);
                        }
                        // The token is written while holding manager.lock.
                        synchronized (manager.lock) {
                            manager.previewToken = optString;
                        }
                        // Set only after the JSON parsed and every field was stored; a parse
                        // failure leaves it false.
                        loaded = true;
                    } catch (JSONException e) {
                        AdLog.warnWith("Fail to get in app preview response json.", e);
                    }
                } else {
                    AdLog.info("Not linked for in app preview.");
                }
                // A failed or empty fetch shows an error message; otherwise the status picks the
                // outcome: 2 shows that no creative was pushed, 1 starts the link flow, 0 confirms
                // the link, and any other status does nothing.
                if (!loaded) {
                    manager.showMessage(context, "In-app preview failed to load because of a system error. Please try again later.", true, true);
                    return;
                } else if ("2".equals(manager.status)) {
                    AdLog.info("Creative is not pushed for this device.");
                    manager.showMessage(context, "There was no creative pushed from DFP to the device.", false, false);
                    return;
                } else if ("1".equals(manager.status)) {
                    AdLog.info("The app is not linked for creative preview.");
                    manager.startLinkFlow(context, previewData, errorString);
                    return;
                } else if ("0".equals(manager.status)) {
                    AdLog.info("Device is linked for in app preview.");
                    manager.showMessage(context, "The device is successfully linked for creative preview.", false, true);
                    return;
                } else {
                    return;
                }
            case 2:
                ((ConnectionFailureListener) ((ServiceConnectionClient) target).callbacks).onConnectionFailed(new ConnectionResult(4));
                return;
            case 3:
                HandlerRunner runner = (HandlerRunner) target;
                Handler handler = HandlerRunner.HANDLER;
                runner.tick();
                return;
            case 4:
                WrappedObject wrapped = (WrappedObject) target;
                AdServices.INSTANCE.wrapperHandler.process(wrapped);
                return;
            case 5:
                ((KeyboardObserver) target).notifyKeyboardState();
                return;
            case 6:
                OverlayContainer container = (OverlayContainer) target;
                // Creates the spacer on the first run with match-parent width and zero height;
                // later runs reuse the same view.
                if (container.spacer == null) {
                    container.spacer = new View(container.frame.getContext());
                    container.spacer.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // Adds the spacer only when frame is not already its parent, so repeated runs
                // never add it twice.
                if (container.frame != container.spacer.getParent()) {
                    container.frame.addView(container.spacer);
                    return;
                }
                return;
            case 7:
                ((DeferredAction) target).perform();
                return;
            case 8:
                Objects.requireNonNull((PlaceholderTarget) target);
                return;
            case 9:
                AdLoader adLoader = (AdLoader) target;
                Objects.requireNonNull(adLoader);
                MainThreadHelper helper = ClientSingleton.INSTANCE.util;
                // On the main thread the loader reports error 5 directly; otherwise a WorkerTask
                // of kind 8 goes to the background executor, and that task also calls
                // notifyError(5).
                if (MainThreadHelper.isMainThread()) {
                    adLoader.notifyError(5);
                    return;
                } else {
                    adLoader.executors.background().execute(new WorkerTask(adLoader, 8));
                    return;
                }
            case 10:
                ((ScheduledAction) target).perform();
                return;
            case 11:
                long b = ((AppSetIdStore) target).getExpiry();
                // An expiry of -1 skips the check; otherwise the ID is cleared once the current
                // time passes it, so an expiry of 1000 read at time 1001 clears both keys.
                if (b != -1 && System.currentTimeMillis() > b) {
                    Context context2 = ((AppSetIdStore) target).context;
                    // Each key is removed with its own synchronous commit, and a failed commit is
                    // only logged, so the second removal still runs when the first fails.
                    if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context2.getPackageName());
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context2.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ReferrerHandler referrerHandler = ((MeasurementFrontend) target).referrerHandler;
                // Must run on the worker thread, which is checked before any stored referrer state
                // is touched.
                referrerHandler.core.scheduler().checkOnWorkerThread();
                if (referrerHandler.shouldProcess()) {
                    // An expired cache drops the referrer and logs a _cmpx event whose source and
                    // medium are "(not set)"; a valid cache logs a _cmp event built from the
                    // stored referrer URL.
                    if (referrerHandler.isCacheExpired()) {
                        referrerHandler.core.prefs().referrerUrl.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1);
                        referrerHandler.core.events().logEvent("auto", "_cmpx", bundle);
                    } else {
                        String referrer = referrerHandler.core.prefs().referrerUrl.get();
                        if (TextUtils.isEmpty(referrer)) {
                            referrerHandler.core.logger().notice.print("Cache still valid but referrer not found");
                        } else {
                            // Rounds the stored time down to the previous whole hour.
                            long j = (referrerHandler.core.prefs().referrerTime.get() / 3600000) - 1;
                            Uri parse = Uri.parse(referrer);
                            Bundle bundle2 = new Bundle();
                            // _cc is set to j hours in milliseconds, so a stored time of 7,200,500
                            // ms gives j = 2 - 1 = 1 and _cc = 3,600,000.
                            Pair create = Pair.create(parse.getPath(), bundle2);
                            // Every query parameter of the referrer becomes a string entry in the
                            // event bundle.
                            for (String str : parse.getQueryParameterNames()) {
                                bundle2.putString(str, parse.getQueryParameter(str));
                            }
                            ((Bundle) create.second).putLong("_cc", j * 3600000);
                            // A referrer URL with no path logs the event under the origin "app".
                            referrerHandler.core.events().logEvent((String) (create.first == null ? "app" : create.first), "_cmp", (Bundle) create.second);
                        }
                        referrerHandler.core.prefs().referrerUrl.set(null);
                    }
                    // The stored time is reset after both the expired and the valid-cache
                    // branches, including when no referrer was found.
                    referrerHandler.core.prefs().referrerTime.set(0);
                    return;
                }
                return;
            case 13:
                // The callback is read and invoked under lock, so it cannot be swapped between the
                // null check and the call.
                synchronized (((CancelListenerHolder) target).lock) {
                    TaskCallback callback = ((CancelListenerHolder) target).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            default:
                // Collects the installed packs, reads each one's state, and asks the pack service
                // to sync them, with listeners for the result.
                PackSyncer syncer = (PackSyncer) target;
                PackService service = (PackService) syncer.serviceProvider.get();
                PackStorage storage = syncer.storage;
                Objects.requireNonNull(storage);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                try {
                    for (File file : (ArrayList<File>) storage.listPackDirs()) {
                        String packPath = storage.getPackPath(file.getName());
                        PackLocation location = null;
                        // A pack counts as installed only when its path resolves and contains an
                        // assets directory; a missing assets directory is logged, while a null
                        // path is skipped silently.
                        if (packPath != null) {
                            File file2 = new File(packPath, "assets");
                            if (file2.isDirectory()) {
                                // Records the canonical path of the assets directory, and
                                // resolving it can throw IOException.
                                location = new PackLocation(0, packPath, file2.getCanonicalPath());
                            } else {
                                PackStorage.LOG.warn("Failed to find assets directory: %s", file2);
                            }
                        }
                        if (location != null) {
                            // Locations are keyed by directory name, and the states map below uses
                            // the same keys.
                            hashMap2.put(file.getName(), location);
                        }
                    }
                } catch (IOException ex) {
                    // An IOException ends the scan early, but the packs already found are still
                    // synced.
                    PackStorage.LOG.warn("Could not process directory while scanning installed packs: %s", ex);
                }
                // The state of each found pack is read from storage to build the map sent to the
                // service.
                for (String str2 : (Set<String>) hashMap2.keySet()) {
                    hashMap.put(str2, storage.getPackState(str2));
                }
                PendingTask task = service.syncPacks(hashMap);
                Executor executor = (Executor) syncer.executorProvider.get();
                PackStorage callbackStorage = syncer.storage;
                Objects.requireNonNull(callbackStorage);
                // Both listeners run on executors from the same provider; on success the result
                // goes to a MultiModeCallback bound to the pack storage.
                task.addOnSuccessListener(executor, new MultiModeCallback(callbackStorage, 14));
                task.addOnFailureListener((Executor) syncer.executorProvider.get(), k2_2.I);
                return;
        }
    }
}
