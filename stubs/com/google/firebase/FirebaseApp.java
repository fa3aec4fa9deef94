// Stand-in for Firebase core (not served here): the default app that the other Firebase
// stand-ins hang off. It needs no options; initializeApp only records the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static FirebaseApp defaultApp;

    private final String name;
    private Context applicationContext;

    private FirebaseApp(String name) {
        this.name = name;
    }

    /** The default app; made on first use, as the init provider would at process start. */
    public static synchronized FirebaseApp getInstance() {
        // Firebase throws IllegalStateException here when no default app was initialized; this
        // stub never throws.
        if (defaultApp == null) defaultApp = new FirebaseApp(DEFAULT_APP_NAME);
        return defaultApp;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseApp app = getInstance();
        if (app.applicationContext == null) app.applicationContext = context.getApplicationContext();
        return app;
    }

    public String getName() {
        return name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
