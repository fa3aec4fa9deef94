/*
 * Deferred notification that, when run, reports the items of a GrammarAdapter from startPosition
 * onward as changed.
 */
package app.grammar;

public final class NotifyRangeRunnable implements Runnable {
    public final GrammarAdapter adapter;
    public final int startPosition;

    @Override
    public final void run() {
        // Read at run time, so the count is the adapter's size when this executes, not when the
        // runnable was created.
        int size = adapter.getItemCount();
        // Notifies the adapter's observers about the range starting at startPosition
        adapter.notifyItemRangeChanged(startPosition, size);
    }

    public NotifyRangeRunnable(GrammarAdapter adapter, int startPosition) {
        this.adapter = adapter;
        this.startPosition = startPosition;
    }
}
