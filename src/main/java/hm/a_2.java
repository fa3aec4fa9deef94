/*
 * Holds RxJava's shared io scheduler, a cached thread pool that grows for blocking work.
 */
package hm;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under its R8 name: c is the io scheduler. */
public final class a_2 {
    public static final Scheduler c = Schedulers.io();

    private a_2() {
    }
}
