/*
 * The constructor copies its nine arguments into the public final fields a through i, one per
 * parameter in the same order, and the class does nothing else. g and h take two objects of the
 * same type, given as the clock and the uptime clock.
 */
package app.callbacks2;

import android.content.Context;

import java.util.concurrent.Executor;

/** Datatransport's Uploader under its R8 name, as ServiceFactory builds it; c is its event store. The app makes none. */
public class p_2 {
    public final Context a;
    public final j7.e_2 b;
    public final p7.d_2 c;
    public final EventCallback d;
    public final Executor e;
    public final q7.a_2 f;
    public final r7.a_2 g;
    public final r7.a_2 h;
    public final p7.c_2 i;

    public p_2(Context context, j7.e_2 config, p7.d_2 store, EventCallback listener, Executor executor,
               q7.a_2 guard, r7.a_2 clock, r7.a_2 uptimeClock, p7.c_2 metricsStore) {
        this.a = context;
        this.b = config;
        this.c = store;
        this.d = listener;
        this.e = executor;
        this.f = guard;
        this.g = clock;
        this.h = uptimeClock;
        this.i = metricsStore;
    }
}
