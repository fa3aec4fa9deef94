/*
 * Runs one of several deferred callbacks, picked by the integer kind given at construction, and
 * casts target to the type that kind expects. Each case is a one-shot action: reporting a timeout
 * to a dispatcher, refreshing a preview linker, deciding once whether the ad-shield client is
 * enabled, forwarding a load failure or video pause, pausing state, or running a pending action.
 * Kind 2 and any value outside 0, 1 and 3 through 7 fall to the default branch, which treats
 * target as an AdWebView. A target whose type does not match its kind fails with
 * ClassCastException when run.
 */
package app.background;

import android.os.RemoteException;

import ads.AdFlags;
import ads.AdLoadNotifier;
import ads.AdShieldClient;
import ads.AdShieldHolder;
import ads.AdWebView;
import ads.PendingAction;
import ads.StatePauser;
import ads.VideoEventRelay;
import ads.VideoListener;
import ads.VideoPlayerView;

import app.callbacks2.CallbackDispatcher;

import app.display.AdLog;
import app.display.PreviewLinker;

public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run and stays fixed for the task's lifetime.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and acts on; its required type depends on kind.
     */
    public final Object target;
    public CallbackTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (kind) {
            case 0:
                ((CallbackDispatcher) target).onResultsLoaded(BillingOutcomes.TIMEOUT, null);
                return;
            case 1:
                PreviewLinker linker = (PreviewLinker) target;
                // The state is assigned before refresh so the refresh reads the updated value.
                linker.state = 4;
                linker.refresh();
                return;
            case 3:
                // Double-checked initialization: the unlocked check skips the lock once enabled is
                // set, and the re-check inside the lock keeps two concurrent runs from both
                // creating a client.
                if (((AdShieldHolder) target).enabled == null) {
                    synchronized (AdShieldHolder.ready) {
                        if (((AdShieldHolder) target).enabled == null) {
                            boolean booleanValue;
                            try {
                                // A flag read that throws IllegalStateException is treated as
                                // disabled, so the client is never created in that case.
                                booleanValue = ((Boolean) AdFlags.ADSHIELD_ENABLED.value()).booleanValue();
                            } catch (IllegalStateException unused) {
                                booleanValue = false;
                            }
                            if (booleanValue) {
                                try {
                                    AdShieldHolder.client = AdShieldClient.create(((AdShieldHolder) target).source.context, "ADSHIELD", null);
                                } catch (Throwable th) {
                                    // A client that cannot be created leaves the feature off.
                                    booleanValue = false;
                                }
                            }
                            ((AdShieldHolder) target).enabled = Boolean.valueOf(booleanValue);
                            // Called only after enabled is assigned, so whatever waits on ready
                            // finds a decided value.
                            AdShieldHolder.ready.open();
                        }
                    }
                    return;
                }
                return;
            case 4:
                AdLoadNotifier notifier = (AdLoadNotifier) target;
                // With no listener nothing is reported; a RemoteException from the listener is
                // logged and not rethrown.
                if (notifier.owner.listener != null) {
                    try {
                        notifier.owner.listener.onFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warnWith("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 5:
                VideoPlayerView playerView = (VideoPlayerView) target;
                VideoListener listener = playerView.listener;
                if (listener != null) {
                    ((VideoEventRelay) listener).onPlaybackPaused();
                    return;
                }
                return;
            case 6:
                ((StatePauser) target).host.state.pause();
                return;
            case 7:
                ((PendingAction) target).perform();
                return;
            default:
                ((AdWebView) target).refresh();
                return;
        }
    }
}
