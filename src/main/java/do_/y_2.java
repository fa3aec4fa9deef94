/*
 * Wraps a Retrofit instance so API interfaces are created through it, and lets a caller derive a
 * new wrapper that keeps its settings but points at another base URL.
 */
package do_;

import retrofit2.Retrofit;

/** Retrofit under its R8 name: b(Class) creates an api; b_2 copies it with another base URL. */
public final class y_2 {
    public final Retrofit retrofit;

    public y_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder: a(baseUrl), b() builds. */
    public static final class b_2 {
        private final Retrofit.Builder builder;

        public b_2(y_2 retrofit) {
            // newBuilder starts from this instance's settings, so the copy keeps them and the
            // original stays unchanged.
            builder = retrofit.retrofit.newBuilder();
        }

        public b_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public y_2 b() {
            return new y_2(builder.build());
        }
    }
}
