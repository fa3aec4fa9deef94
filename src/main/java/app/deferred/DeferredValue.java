/*
 * Declares only the nested Handler callback, which receives an InstanceProvider to read the value
 * from.
 */
package app.deferred;

/** Firebase components' Deferred as the merged lambda classes name it: a Handler is told when the value is there. */
public interface DeferredValue {
    interface Handler {
        void handle(InstanceProvider provider);
    }
}
