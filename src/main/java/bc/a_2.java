/*
 * Only two public mutable fields and no logic; users read and set c and d directly.
 */
package bc;

import java.util.Set;

/** Firebase components' OptionalProvider under its R8 name: its current deferred (c) and the handlers waiting on it (d). The app makes none. */
public abstract class a_2 {
    public ec.b_2 c;
    public Set<ec.a_2> d;
}
