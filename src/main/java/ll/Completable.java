/*
 * Only a constructor passing its source up to reactive.Completable; all behaviour is the parent's.
 */
package ll;

import io.reactivex.CompletableSource;

/** RxJava's Completable under the name that the exercise progress DAO returns. */
public class Completable extends reactive.Completable {
    public Completable(CompletableSource source) {
        super(source);
    }
}
