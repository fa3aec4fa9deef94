/*
 * Gives RxJava's emitter interface a local name; Of adapts any RxJava emitter to it by forwarding
 * each call unchanged, which is how p_2 hands an o_2 to code that needs one.
 */
package ll;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** RxJava's ObservableEmitter under its R8 name (the emitter a p_2 is handed). */
public interface o_2<T> extends ObservableEmitter<T> {

    /** RxJava's own emitter under this name: everything is passed on to it. */
    final class Of<T> implements o_2<T> {
        /**
         * The only state; Of adds no checks or buffering of its own.
         */
        private final ObservableEmitter<T> emitter;

        public Of(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void setDisposable(Disposable disposable) {
            emitter.setDisposable(disposable);
        }

        @Override
        public void setCancellable(Cancellable cancellable) {
            emitter.setCancellable(cancellable);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            // Returns RxJava's serialized emitter itself, not an o_2, so code that needs an o_2
            // has to wrap it again in Of.
            return emitter.serialize();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            // False when the downstream was already disposed and the error could not be delivered.
            return emitter.tryOnError(error);
        }
    }
}
