/*
 * One loader, n; its result is typed only as Object.
 */
package p7;

/** Datatransport's ClientHealthMetricsStore under its R8 name: n loads the client metrics. The app makes none. */
public interface c_2 {
    Object n();
}
