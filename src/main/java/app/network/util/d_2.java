/*
 * Two value holders sit under the abstract class. a_2 keeps a URL, a body and a key string, and
 * b_2 keeps a status int, a URL and a long. Their fields are final and set once in the
 * constructor, while the outer class's two fields are public and mutable.
 */
package app.network.util;

import java.net.URL;

/**
 * Datatransport's CCT backend under its R8 name, as the merged lambda of this package reads it:
 * its encoder (a) and read timeout (g_3), a request (a_2: URL, body, API key) and a response
 * (b_2: status, redirect, next-request time). The app holds no datatransport and makes none.
 */
public abstract class d_2 {
    public gd.a_2 a;
    public int g_3;

    public static final class a_2 {
        public final URL a;
        public final h7.o_2 b;
        public final String c;

        public a_2(URL url, h7.o_2 body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        /**
         * Stores the arguments in order, a to c, and checks none of them.
         */
        public b_2(int code, URL redirect, long nextRequestMillis) {
            this.a = code;
            this.b = redirect;
            this.c = nextRequestMillis;
        }
    }
}
