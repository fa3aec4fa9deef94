/*
 * Runs a deferred action by kind: kind 0 dispatches a string on a transaction handler's channel
 * with a fresh empty list, and any other kind passes an event to the handler held as a map entry's
 * key.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Map;

import events.Event;
import events.EventHandler;

public final class MapEntryRunnable implements Runnable {
	public final int kind;
    public final Object target, data;

	public MapEntryRunnable(Object target, Object data, int i) {
		this.kind = i;
		this.target = target;
		this.data = data;
	}

	public final void run() {
		int kind = this.kind;
		switch (kind) {
		case 0:
            TransactionHandler transactionHandler = (TransactionHandler) this.target;
            String str = (String) data;
            transactionHandler.channel.dispatch(str, new ArrayList(0));
            break;
		default:
			// Only the entry's key is used; its value is ignored.
			Map.Entry entry = (Map.Entry) target;
			Event event = (Event) data;
			((EventHandler) entry.getKey()).handle(event);
		}
	}
}
