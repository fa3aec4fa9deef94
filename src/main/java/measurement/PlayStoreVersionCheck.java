/*
 * Reports whether the installed package named in the lookup has a version code at or above a fixed
 * threshold. It returns false when the package manager wrapper is missing or the lookup throws,
 * for example because the package is not installed.
 */
package measurement;

public final class PlayStoreVersionCheck {
    public final ServiceContext measurement;

    public PlayStoreVersionCheck(ServiceRegistry context) {
        this.measurement = context.serviceContext;
    }

    public final boolean isPlayStoreCompatible() {
        boolean compatible = false;
        try {
            y8.b_2 wrapper = y8.c_2.a(this.measurement.appContext);
            if (wrapper == null) {
                this.measurement.getLogger().verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // compatible is never set to true, so the result is true exactly when the version code
            // reaches the threshold.
            return wrapper.a.getPackageManager().getPackageInfo("com.android.vending", 128).versionCode >= 80837300 ? true : compatible;
        } catch (Exception e) {
            // Any exception, including a missing package, is logged at verbose level and reported
            // as not compatible.
            this.measurement.getLogger().verbose.logWithArg("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
