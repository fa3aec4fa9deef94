/*
 * One method, get(), returns the value as Object, so callers must cast it.
 */
package app.deferred;

/** Firebase components' Provider as the merged lambda classes name it: get() is the value. */
public interface InstanceProvider {
    Object get();
}
