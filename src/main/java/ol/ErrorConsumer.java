/*
 * Implementers supply only onError; it receives the same Throwable that accept got, typed as
 * Object.
 */
package ol;

/** RxJava's Consumer of an error, under the name the billing error handler implements: accept hands the error to onError. */
public interface ErrorConsumer extends io.reactivex.functions.Consumer<Throwable> {
    void onError(Object value);

    @Override
    default void accept(Throwable error) {
        onError(error);
    }
}
