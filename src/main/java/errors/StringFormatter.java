/*
 * A stateless singleton Consumer that passes each error it receives to AppLogger.logException.
 */
package errors;

import io.reactivex.functions.Consumer;
import logging.AppLogger;

/** The app's handler of RxJava errors that no subscriber takes: they are logged, not thrown. */
public final class StringFormatter implements Consumer<Throwable> {
    /**
     * One shared instance, ready to pass wherever a Consumer of Throwable is expected.
     */
    public static final StringFormatter INSTANCE = new StringFormatter();

    private StringFormatter() {
    }

    @Override
    public void accept(Throwable error) {
        // Nothing is rethrown, so the error ends here.
        AppLogger.logException(error);
    }
}
