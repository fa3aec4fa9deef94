/*
 * Only a constructor; each subscriber is handed straight to the given publisher by g.
 */
package ll;

import org.reactivestreams.Publisher;

/** RxJava's Flowable under the name that the exercise progress DAO returns. */
public class Flowable<T> extends g<T> {
    public Flowable(Publisher<T> source) {
        super(source);
    }
}
