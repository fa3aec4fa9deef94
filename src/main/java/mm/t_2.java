/*
 * D is Kotlin's shared empty list; the private constructor allows no instances.
 */
package mm;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under its R8 name: {@code D} is the instance. */
public final class t_2 {
    public static final List<Object> D = CollectionsKt.emptyList();

    private t_2() {
    }
}
