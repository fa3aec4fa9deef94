/*
 * Runs a call synchronously when subscribed and emits its single response followed by completion.
 * Each subscriber works on a clone of the call paired with a CallDisposable. Disposing sets the
 * volatile flag and cancels that clone, and the flag is checked before each emission, so nothing
 * is delivered after disposal.
 */
package app.retrofit.rx;

import calls.ChatLesson;
import calls.CursorRow;

import io.reactivex.exceptions.CompositeException;

import reactive.RetryError;
import reactive.SortOrder;

import util.ListUtils;

import app.rx.plugins.RxPlugins;

import io.reactivex.disposables.Disposable;

public final class CallExecuteObservable<T> extends RetryError<CursorRow<T>> {
  public final ChatLesson<T> originalCall;

  public CallExecuteObservable(ChatLesson<T> originalCall) {
    this.originalCall = originalCall;
  }

  @Override public void subscribeActual(SortOrder<? super CursorRow<T>> callback) {
    // Each new observer works on its own clone of the call.
    ChatLesson<T> call = originalCall.clone();
    CallDisposable disposable = new CallDisposable(call);
    callback.onSubscribe(disposable);
    if (disposable.disposed) {
      return;
    }

    // Set just before onComplete, so an exception thrown from inside onComplete goes to
    // RxPlugins.onError rather than to a second onError.
    boolean terminated = false;
    try {
      CursorRow<T> response = call.execute();
      if (!disposable.disposed) {
        callback.onNext(response);
      }
      if (!disposable.disposed) {
        terminated = true;
        callback.onComplete();
      }
    } catch (Throwable t) {
      ListUtils.reportFatal(t);
      if (terminated) {
        RxPlugins.onError(t);
      } else if (!disposable.disposed) {
        try {
          callback.onError(t);
        } catch (Throwable inner) {
          ListUtils.reportFatal(inner);
          RxPlugins.onError(new CompositeException(t, inner));
        }
      }
    }
  }

  public static final class CallDisposable implements Disposable {
    public final ChatLesson<?> call;
    public volatile boolean disposed;

    public CallDisposable(ChatLesson<?> call) {
      this.call = call;
    }

    @Override public void dispose() {
      disposed = true;
      call.cancel();
    }
  }
}
