package gm;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

/** RxKotlin's zip of two Singles: the function that pairs their values, under its R8 name. */
public final class a_2$a {
    /**
     * One shared BiFunction that pairs its inputs in order; e.g. (1, "a") gives Pair(1, "a").
     */
    public static final BiFunction<Object, Object, Pair<Object, Object>> a = Pair::new;

    private a_2$a() {
    }
}
