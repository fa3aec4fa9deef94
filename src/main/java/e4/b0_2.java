/*
 * Adds nothing to app.tasks.b0_2, and its private constructor means no instance is made.
 */
package e4;

/** Room's databaseBuilder under its other R8 name. */
public final class b0_2 extends app.tasks.b0_2 {
    private b0_2() {
    }
}
