/*
 * Builds a Single with Single.create whose subscribe step wraps RxJava's emitter in a new a_3 and
 * calls the source with it. Because a_3 forwards every call, the usual one-shot rules hold: the
 * first onSuccess or error ends the Single, later signals are dropped, and an onError after the
 * end goes to RxJavaPlugins instead.
 */
package xl;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * RxJava's Single.create under its R8 name. The source gets the emitter as an a_3, whose c() is
 * onSuccess and d() tryOnError.
 */
public class a_2<T> extends ll.t_2<T> {
    public a_2(SingleOnSubscribe<T> source) {
        // Runs once per subscriber, so each gets its own a_3 over its own emitter.
        super(Single.create(emitter -> source.subscribe(new a_3<>(emitter))));
    }

    /** The emitter handed to the source; it passes everything on to RxJava's own. */
    public static final class a_3<T> implements ll.u_2<T> {
        private final SingleEmitter<T> emitter;

        public a_3(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public void c(T value) {
            emitter.onSuccess(value);
        }

        /**
         * Returns false, without reporting the error anywhere, when the Single has already ended
         * or been disposed.
         */
        public boolean d(Throwable error) {
            return emitter.tryOnError(error);
        }

        @Override
        public void onSuccess(T value) {
            emitter.onSuccess(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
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
        public boolean tryOnError(Throwable error) {
            return emitter.tryOnError(error);
        }
    }
}
