/*
 * Declares only w, which receives an a_2 handler; c_2 implements this type.
 */
package ec;

/** Firebase components' Deferred under its R8 name (whenAvailable as w); the app holds no Firebase components and makes none. */
public interface b_2 {
    void w(a_2 handler);
}
