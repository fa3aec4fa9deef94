package gm;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** RxKotlin's subscribeBy under its R8 name: e subscribes a Single with its error and success callbacks. */
public final class b_2 {
    private b_2() {
    }

    public static <T> Disposable e(Single<T> single, Function1<? super Throwable, Unit> onError,
                                   Function1<? super T, Unit> onSuccess) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }
}
