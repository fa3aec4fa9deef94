/*
 * Adds only a name to ll.t_2; the SingleSource goes straight to the base.
 */
package reactive;

import io.reactivex.SingleSource;

/** RxJava's Single under the name that the user progress DAO returns. */
public class SingleResult<T> extends ll.t_2<T> {
    public SingleResult(SingleSource<T> source) {
        super(source);
    }
}
