/*
 * Retrofit asks get about each api method's return type; for ll.Single<T> it fetches
 * RxJava2CallAdapterFactory's adapter for io.reactivex.Single<T> and wraps it, reporting that
 * adapter's responseType and putting the Single its adapt makes into an ll.Single. Instances come
 * only from create, since the constructor is private.
 */
package api2

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The api interfaces declare their calls as ll.Single, RxJava's Single under the app's name.
 * Retrofit's RxJava 2 adapter makes the Single; this hands it back under that name.
 */
class SingleCallAdapterFactory private constructor(private val rxJava: RxJava2CallAdapterFactory) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // null tells Retrofit this factory does not handle the type, so it tries its other
        // factories.
        if (getRawType(returnType) != ll.Single::class.java) return null
        // For a method returning ll.Single<List<Word>>, body is List<Word>, and a wildcard such as
        // ? extends Word gives its upper bound Word.
        val body = getParameterUpperBound(0, returnType as ParameterizedType)
        @Suppress("UNCHECKED_CAST")
        val single = rxJava.get(SingleOf(body), annotations, retrofit) as CallAdapter<Any, io.reactivex.Single<Any>>
        return object : CallAdapter<Any, ll.Single<Any>> {
            override fun responseType(): Type = single.responseType()
            override fun adapt(call: retrofit2.Call<Any>): ll.Single<Any> = ll.Single(single.adapt(call))
        }
    }

    /** io.reactivex.Single<body>, the type the RxJava 2 adapter is asked for. */
    private class SingleOf(private val body: Type) : ParameterizedType {
        override fun getRawType(): Type = io.reactivex.Single::class.java
        override fun getActualTypeArguments(): Array<Type> = arrayOf(body)
        override fun getOwnerType(): Type? = null
    }

    companion object {
        @JvmStatic
        fun create() = SingleCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }
}
