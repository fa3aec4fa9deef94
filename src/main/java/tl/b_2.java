package tl;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** RxJava's CompletableCreate under its R8 name. The source gets the emitter as an a_2, whose a() is onComplete. */
public class b_2 extends ll.a_2 {
    public b_2(CompletableOnSubscribe source) {
        super(Completable.create(emitter -> source.subscribe(new a_2(emitter))));
    }

    /** The emitter handed to the source; it passes everything on to RxJava's own. */
    public static final class a_2 implements ll.b_2 {
        private final CompletableEmitter emitter;

        public a_2(CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        public void a() {
            emitter.onComplete();
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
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
