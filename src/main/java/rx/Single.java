/*
 * Nothing but a name over ll.t_2; the constructor forwards the source.
 */
package rx;

import io.reactivex.SingleSource;

/** RxJava's Single under the name that the user DAO imports. */
public class Single<T> extends ll.t_2<T> {
    public Single(SingleSource<T> source) {
        super(source);
    }
}
