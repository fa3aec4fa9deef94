/*
 * An immutable holder of one long, set once by the constructor.
 */
package h7;

/** Datatransport's log response under its R8 name: a is the time to wait before the next request, in milliseconds. */
public final class m_2 {
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
