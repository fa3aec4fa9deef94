/*
 * Turns a stream of responses into a stream of their bodies. BodyObserver forwards the body of
 * each successful response and converts the first unsuccessful one into an HttpException error.
 * That conversion sets the terminated flag, after which a later upstream onComplete is dropped and
 * a later onError goes to RxPlugins.onError inside an AssertionError, so downstream gets at most
 * one terminal event from this path.
 */
package app.retrofit.rx;

import calls.CursorRow;

import io.reactivex.exceptions.CompositeException;

import reactive.RetryError;
import reactive.SortOrder;

import util.ListUtils;

import app.rx.plugins.RxPlugins;

import io.reactivex.disposables.Disposable;

import retrofit2.adapter.rxjava2.HttpException;

public final class BodyObservable<T> extends RetryError<T> {
  public final RetryError<CursorRow<T>> upstream;

  public BodyObservable(RetryError<CursorRow<T>> upstream) {
    this.upstream = upstream;
  }

  @Override public void subscribeActual(SortOrder<? super T> observer) {
    upstream.subscribe(new BodyObserver<>(observer));
  }

  public static class BodyObserver<R> implements SortOrder<CursorRow<R>> {
    public final SortOrder<? super R> downstream;
    public boolean terminated;

    public BodyObserver(SortOrder<? super R> downstream) {
      this.downstream = downstream;
    }

    @Override public void onSubscribe(Disposable disposable) {
      downstream.onSubscribe(disposable);
    }

    @Override public void onNext(CursorRow<R> response) {
      if (response.isSuccessful()) {
        downstream.onNext(response.body);
      } else {
        // Set before the error is delivered, so an onComplete or onError that upstream sends
        // afterwards is not passed on as a second terminal event.
        terminated = true;
        Throwable t = new HttpException(response);
        try {
          downstream.onError(t);
        } catch (Throwable inner) {
          ListUtils.reportFatal(inner);
          RxPlugins.onError(new CompositeException(t, inner));
        }
      }
    }

    @Override public void onComplete() {
      if (!terminated) {
        downstream.onComplete();
      }
    }

    @Override public void onError(Throwable throwable) {
      if (!terminated) {
        downstream.onError(throwable);
      } else {
        // An error after the stream was already terminated by onNext.
        Throwable broken = new AssertionError("This should never happen! Report as a bug with the"
            + " full" + " stacktrace.");
        broken.initCause(throwable);
        RxPlugins.onError(broken);
      }
    }
  }
}
