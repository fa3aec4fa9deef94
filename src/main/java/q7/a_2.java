/*
 * h returns whatever type the section's d produces; how and when d runs is left to
 * implementations.
 */
package q7;

/**
 * Datatransport's SynchronizationGuard under its R8 name, as the merged lambda classes name it:
 * a_3 is its CriticalSection (execute() as d()). The app holds no datatransport; nothing here
 * runs one.
 */
public interface a_2 {
    /** Runs the section under the guard (runCriticalSection). */
    <T> T h(a_3<T> section);

    interface a_3<T> {
        T d();
    }
}
