/*
 * Builds a new Retrofit on each get, asking every provider again, and wraps it in a new y_2. The
 * nested factory lets api methods declare ll.Single: it gets RxJava's adapter for the matching
 * io.reactivex.Single and wraps what that adapter returns.
 */
package modules;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltefen.kaizenlanguages.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import do_.y_2;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit: the app's HTTP client and JSON bindings, on the v2 backend; the api factories copy it
 * with their own base URLs. Its apis answer RxJava Singles under the app's name for them (ll.Single).
 */
public final class ProvideRetrofitFactory implements km.a_2<y_2> {
    /**
     * Typed loosely; get casts their values to OkHttpClient and Gson, so a provider of another
     * type fails there with a ClassCastException.
     */
    private final km.a_2<?> httpClientProvider;
    private final km.a_2<?> jsonProvider;
    private final km.a_2<Context> contextProvider;

    public ProvideRetrofitFactory(Object networkModule, km.a_2<?> httpClientProvider, km.a_2<?> jsonProvider,
                                  km.a_2<Context> contextProvider) {
        this.httpClientProvider = httpClientProvider;
        this.jsonProvider = jsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public y_2 get() {
        // The slash is appended because Retrofit rejects a base URL whose path does not end in
        // one.
        return new y_2(new Retrofit.Builder()
                .baseUrl(contextProvider.get().getString(R.string.backend_v2_base_url) + '/')
                .client((OkHttpClient) httpClientProvider.get())
                .addConverterFactory(GsonConverterFactory.create((Gson) jsonProvider.get()))
                .addCallAdapterFactory(new SingleAdapterFactory())
                .build());
    }

    /** RxJava's Single adapter, handing its Single back as an ll.Single; calls go out on the io scheduler, never the main thread. */
    private static final class SingleAdapterFactory extends CallAdapter.Factory {
        private final CallAdapter.Factory rxJava = RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Null tells Retrofit to try its next adapter factory, so other return types such as
            // Call are handled elsewhere.
            if (getRawType(returnType) != ll.Single.class) {
                return null;
            }
            // The type argument, e.g. User for ll.Single<User>; a raw ll.Single is not a
            // ParameterizedType and fails this cast.
            Type value = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Asking for io.reactivex.Single<User> lets RxJava's factory treat the method exactly
            // like one returning that type.
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> single = (CallAdapter<Object, Object>) rxJava.get(
                    TypeToken.getParameterized(io.reactivex.Single.class, value).getType(), annotations, retrofit);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return single.responseType();
                }

                @SuppressWarnings("unchecked")
                @Override
                public Object adapt(Call<Object> call) {
                    // The Single from RxJava's adapter is wrapped, so the caller gets the
                    // ll.Single type the method declared.
                    return new ll.Single<>((io.reactivex.Single<Object>) single.adapt(call));
                }
            };
        }
    }
}
