// Stand-in for Play In-App Updates (not served here).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        // The context goes unused here.
        return new AppUpdateManager();
    }
}
