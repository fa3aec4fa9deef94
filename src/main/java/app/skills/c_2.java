/*
 * Holds two public fields, null until set: a Store whose K takes a context and an event, and a
 * WorkScheduler whose b takes a context and an attempt number.
 */
package app.skills;

/**
 * Datatransport's scheduler as the merged lambda of this package names it: its event store (d,
 * persist as K) and work scheduler (a, schedule as b). The app makes none.
 */
public abstract class c_2 {
    public Store d;
    public WorkScheduler a;

    public interface Store {
        Object K(i7.p_2 context, i7.l_2 event);
    }

    public interface WorkScheduler {
        void b(i7.p_2 context, int attempt);
    }
}
