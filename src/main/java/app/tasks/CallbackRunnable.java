/*
 * Runs one deferred action chosen by the integer kind, casting the stored target and data to the
 * types that branch needs. Kind 0 dispatches a string on a transaction handler's channel, kind 1
 * hands a value provider to a deferred set, kind 2 unregisters a default network callback, and
 * every other kind passes an Editable to a chat box view.
 */
package app.tasks;

import android.net.ConnectivityManager;
import android.text.Editable;

import ads.Intrinsics;

import components.DeferredSet;
import app.observer.ValueProvider;
import transcription.NetworkMonitor;

import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;

import java.util.Collections;

public final class CallbackRunnable implements Runnable {
	/**
	 * Any value other than 0, 1 or 2 falls to the chat box branch, so target and data must match
	 * the kind or the casts throw ClassCastException.
	 */
	public final int kind;
    public final Object target, data;

    public CallbackRunnable(Object target, Object data, int kind) {
    	this.kind = kind;
        this.target = target;
        this.data = data;
    }

    public final void run() {
    	int kind = this.kind;
    	switch (kind) {
        case 0:
            TransactionHandler transactionHandler = (TransactionHandler) this.target;
            String str = (String) data;
            transactionHandler.channel.dispatch(str, Collections.emptyList());
            break;
        case 1:
            DeferredSet deferredSet = (DeferredSet) this.target;
            ValueProvider provider = (ValueProvider) data;
            // Holding the set's monitor makes the resolved check and the add one step for other
            // code that locks the same set.
            synchronized (deferredSet) {
                // Before the set is resolved the provider itself is queued unevaluated; afterwards
                // its value is fetched at once and added directly.
                if (deferredSet.resolved == null) {
                    deferredSet.pending.add(provider);
                } else {
                    deferredSet.resolved.add(provider.get());
                }
            }
            break;
        case 2:
            NetworkMonitor.Tracker tracker = (NetworkMonitor.Tracker) this.target;
            NetworkMonitor.Tracker.DefaultCallback callback = (NetworkMonitor.Tracker.DefaultCallback) data;
            Intrinsics.checkNotNullParameter(tracker, "this$0");
            Intrinsics.checkNotNullParameter(callback, "$defaultNetworkCallback");
            ConnectivityManager connectivityManager = tracker.connectivityManager;
            // With no connectivity manager there is nothing to unregister, so the callback is
            // skipped.
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(callback);
            }
            break;
        default:
            ChatBoxView.setUserInputOnly((ChatBoxView) this.target, (Editable) data);
            break;
    }
    }
}
