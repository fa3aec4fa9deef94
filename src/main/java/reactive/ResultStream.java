/*
 * Adds only a name to ll.g; the Publisher goes straight to the base.
 */
package reactive;

import org.reactivestreams.Publisher;

/** RxJava's Flowable under the name that the user progress DAO returns. */
public class ResultStream<T> extends ll.g<T> {
    public ResultStream(Publisher<T> source) {
        super(source);
    }
}
