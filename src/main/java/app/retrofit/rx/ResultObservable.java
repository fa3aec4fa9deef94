/*
 * Turns a response stream into one that carries upstream errors as items. Each response becomes a
 * TaskHolder with the response as first, and an upstream error becomes a TaskHolder with the error
 * as second, followed by completion. Both are built with kind 0.
 */
package app.retrofit.rx;

import calls.CursorRow;

import io.reactivex.exceptions.CompositeException;

import java.util.Objects;

import reactive.RetryError;
import reactive.SortOrder;

import util.ListUtils;

import app.rx.plugins.RxPlugins;

import io.reactivex.disposables.Disposable;

public final class ResultObservable<T> extends RetryError<TaskHolder> {
  public final RetryError<CursorRow<T>> upstream;

  public ResultObservable(RetryError<CursorRow<T>> upstream) {
    this.upstream = upstream;
  }

  @Override public void subscribeActual(SortOrder<? super TaskHolder> observer) {
    upstream.subscribe(new ResultObserver<>(observer));
  }

  public static class ResultObserver<R> implements SortOrder {
    public final SortOrder<? super TaskHolder> downstream;

    public ResultObserver(SortOrder<? super TaskHolder> downstream) {
      this.downstream = downstream;
    }

    @Override public void onSubscribe(Disposable disposable) {
      downstream.onSubscribe(disposable);
    }

    @Override public void onNext(Object value) {
      CursorRow response = (CursorRow) value;
      Objects.requireNonNull(response, "response == null");
      downstream.onNext(new TaskHolder(response, null, 0));
    }

    /**
     * The error is emitted as an item and then completion follows. If the null check or delivery
     * throws, that new throwable goes to downstream onError instead, and completion is skipped.
     */
    @Override public void onError(Throwable throwable) {
      try {
        Objects.requireNonNull(throwable, "error == null");
        downstream.onNext(new TaskHolder(null, throwable, 0));
      } catch (Throwable t) {
        try {
          downstream.onError(t);
        } catch (Throwable inner) {
          ListUtils.reportFatal(inner);
          RxPlugins.onError(new CompositeException(t, inner));
        }
        return;
      }
      downstream.onComplete();
    }

    @Override public void onComplete() {
      downstream.onComplete();
    }
  }
}
