/*
 * Read-only, no setters; p7.b_2 implements it with constructor-set fields.
 */
package p7;

/** Datatransport's PersistedEvent under its R8 name: a is the event, b its id, c its context. */
public abstract class j_2 {
    public abstract i7.l_2 a();

    public abstract long b();

    public abstract i7.p_2 c();
}
