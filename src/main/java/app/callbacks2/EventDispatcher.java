/*
 * Holds the executor, store, callback and uploader that ResultHandler and UiRunnable read; it has
 * no behavior of its own.
 */
package app.callbacks2;

import java.util.concurrent.Executor;

public class EventDispatcher {

    public final Executor executor;
    public final EventCallback listener;
    public final p7.d_2 store;
    public final q7.a_2 uploader;

    public EventDispatcher(Executor executor, p7.d_2 eventStore, EventCallback eventCallback, q7.a_2 uploader) {
        this.executor = executor;
        this.store = eventStore;
        this.listener = eventCallback;
        this.uploader = uploader;
    }
}
