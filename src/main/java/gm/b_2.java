package gm;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.jvm.functions.Function1;

/** RxKotlin's subscribeBy (SubscribersKt) under its R8 name. */
public final class b_2 {
    private b_2() {
    }

    /** Single.subscribeBy(onError, onSuccess). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Disposable e(Single<T> single, Function1 onError, Function1 onSuccess) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }
}
