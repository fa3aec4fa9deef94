/*
 * Nothing but a name over ll.g; the constructor forwards the Publisher.
 */
package rx;

import org.reactivestreams.Publisher;

/** RxJava's Flowable under the name that the user DAO imports. */
public class Flowable<T> extends ll.g<T> {
    public Flowable(Publisher<T> source) {
        super(source);
    }
}
