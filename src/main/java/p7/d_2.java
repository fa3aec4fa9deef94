/*
 * Both reads return Iterables: H of contexts, p of j_2 entries for one context.
 */
package p7;

/** Datatransport's EventStore under its R8 name: H lists the contexts with events, p loads a context's batch. The app makes none. */
public interface d_2 {
    Iterable<i7.p_2> H();

    Iterable<j_2> p(i7.p_2 context);
}
