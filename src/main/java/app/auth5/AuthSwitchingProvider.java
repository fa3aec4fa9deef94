/*
 * Supplies one of two objects from three injected providers, picked by a fixed index. Index 0
 * builds a FirebaseAuthUserRepository from a UserRxDao, a FirebaseAuth and an AppPreferences. Any
 * other index builds a ProgressCalculator from a DateFormatter, an AnalyticsTracker and a
 * RaltefenRemoteSettings. Each get call asks all three providers again and builds a new object.
 */
package app.auth5;

import com.google.firebase.auth.FirebaseAuth;

import app.calculators.ProgressCalculator;

import km.Provider;

import pk.RaltefenRemoteSettings;

import app.user.UserRxDao;

import app.lesson.text.AppPreferences;
import app.lesson.text.DateFormatter;

import app.tracking.AnalyticsTracker;

public final class AuthSwitchingProvider implements Provider {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    /**
     * Picks the branch in get and is set once, so the three providers must yield the types that
     * branch casts to, or get throws ClassCastException.
     */
    public final int providerIndex;

    public AuthSwitchingProvider(Provider firstProvider, Provider secondProvider,
                                 Provider thirdProvider, int providerIndex) {
        this.providerIndex = providerIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Returns an instance of the injected class.
     */
    public Object get() {
        switch (providerIndex) {
            case 0:
                UserRxDao arg0 = (UserRxDao) this.firstProvider.get();
                FirebaseAuth arg1 = (FirebaseAuth) this.secondProvider.get();
                AppPreferences arg2 = (AppPreferences) this.thirdProvider.get();
                return new FirebaseAuthUserRepository(arg0, arg1, arg2);
            default:
                DateFormatter arg01 = (DateFormatter) this.firstProvider.get();
                AnalyticsTracker arg11 = (AnalyticsTracker) this.secondProvider.get();
                RaltefenRemoteSettings arg21 = (RaltefenRemoteSettings) this.thirdProvider.get();
                return new ProgressCalculator(arg01, arg11, arg21);
        }
    }
}
