/*
 * Adapts a call into a reactive type chosen by flags fixed at construction. adapt starts from a
 * CallExecuteObservable and optionally wraps it so that items are result holders or bodies. It
 * then optionally subscribes it on the scheduler and finally wraps it as a flowable, single, maybe
 * or completable. The flags are checked in that order, and with none set the observable itself is
 * returned.
 */
package app.retrofit.rx;

import calls.CallAdapter;
import calls.ChatLesson;
import calls.CursorRow;

import java.lang.reflect.Type;

import reactive.RetryError;
import reactive.Scheduler;

import flowables.LatestOnlyFlowable;
import flowables.PreviewOption;

import converters.CompletableAdapter;
import converters.MaybeAdapter;
import converters.SingleAdapter;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
  public final Type responseType;
  public final Scheduler scheduler;
  public final boolean isResult;
  public final boolean isBody;
  public final boolean isFlowable;
  public final boolean isSingle;
  public final boolean isMaybe;
  public final boolean isCompletable;

  public RxCallAdapter(Type responseType, Scheduler scheduler, boolean isAsync,
                boolean isResult, boolean isBody, boolean isFlowable,
                boolean isSingle, boolean isMaybe, boolean isCompletable) {
    this.responseType = responseType;
    this.scheduler = scheduler;
    this.isResult = isResult;
    this.isBody = isBody;
    this.isFlowable = isFlowable;
    this.isSingle = isSingle;
    this.isMaybe = isMaybe;
    this.isCompletable = isCompletable;
  }

  @Override public Type getResponseType() {
    return responseType;
  }

  @Override public Object adapt(ChatLesson<R> call) {
    RetryError<CursorRow<R>> responseObservable = new CallExecuteObservable<>(call);

    RetryError<?> observable;
    // isResult is checked first, so it wins when isBody is also set.
    if (isResult) {
      observable = new ResultObservable<>(responseObservable);
    } else if (isBody) {
      observable = new BodyObservable<>(responseObservable);
    } else {
      observable = responseObservable;
    }

    // subscribeOn is applied to the inner observable before any of the outer wrappers below.
    if (scheduler != null) {
      observable = observable.subscribeOn(scheduler);
    }

    // The flowable path wraps the observable in a PreviewOption and then in a LatestOnlyFlowable.
    if (isFlowable) {
      PreviewOption<?> flowable = new PreviewOption<>(observable);
      return new LatestOnlyFlowable<>(flowable);
    }
    if (isSingle) {
      return new SingleAdapter<>(observable, null);
    }
    if (isMaybe) {
      return new MaybeAdapter<>(observable);
    }
    if (isCompletable) {
      return new CompletableAdapter<>(observable);
    }
    return observable;
  }
}
