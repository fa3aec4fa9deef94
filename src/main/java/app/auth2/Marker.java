/*
 * An empty interface with no members; implementing it adds no methods.
 */
package app.auth2;

public interface Marker {
}
