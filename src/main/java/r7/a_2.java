/*
 * One long-valued reading through a; what it measures is up to implementations.
 */
package r7;

/** Datatransport's Clock under its R8 name, as the callbacks' factories pass it on; the app makes none. */
public interface a_2 {
    long a();
}
