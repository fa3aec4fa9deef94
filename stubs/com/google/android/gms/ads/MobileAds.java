// Stand-in for Google Mobile Ads (not served here): there is no ad server on this host, so there
// is nothing to set up, and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
