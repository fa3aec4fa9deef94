/*
 * d builds a y_2.b_2 from retrofit, hands it baseUrl through a, and returns b(service) on b()'s
 * result as a plain Object.
 */
package androidx.appcompat.widget;

import do_.y_2;

/** R8 outline (placed in this package by R8): an api of the shared Retrofit, on another base URL. */
public final class r0_2 {
    private r0_2() {
    }

    public static Object d(y_2 retrofit, String baseUrl, Class<?> service) {
        y_2.b_2 builder = new y_2.b_2(retrofit);
        builder.a(baseUrl);
        return builder.b().b(service);
    }
}
