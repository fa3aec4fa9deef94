/*
 * Only a constructor passing its source up to rx.Single; it adds nothing else.
 */
package ll;

import io.reactivex.SingleSource;

/** RxJava's Single under the name that the api interfaces and DAOs import (an rx.Single, so the tutor DAO can return it). */
public class Single<T> extends rx.Single<T> {
    public Single(SingleSource<T> source) {
        super(source);
    }
}
