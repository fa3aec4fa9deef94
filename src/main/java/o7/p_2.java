/*
 * An abstract holder of two public, mutable fields, c and i, each typed by one of the nested
 * interfaces; nothing here sets them.
 */
package o7;

/**
 * Datatransport's uploader as the merged lambda classes of this package name it: its event store
 * (c) and client-health metrics store (i). The app holds no datatransport and makes none.
 */
public abstract class p_2 {
    public EventStore c;
    public MetricsStore i;

    public interface EventStore {
        Object g0(i7.p_2 context);
    }

    public interface MetricsStore {
        void f();

        void d(int count, m7.c_2.a_2 reason, String logSource);
    }
}
