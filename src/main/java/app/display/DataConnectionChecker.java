/*
 * Reports a data state code of 2 when the app holds ACCESS_NETWORK_STATE and TelephonyManager
 * reports mobile data enabled, and 1 in every other case.
 */
package app.display;

import android.content.Context;
import android.telephony.TelephonyManager;

import core.AdServices;

public class DataConnectionChecker extends DataStateResolver
{    
    @Override
    public final int getDataState(Context context, TelephonyManager telephonyManager) {
        DeviceUtils utils = AdServices.INSTANCE.utils;
        boolean hasNetworkStatePermission = DeviceUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");

        boolean dataAllowedOrConnected = false;
        // Without the permission isDataEnabled is never called.
        if (hasNetworkStatePermission) {
            dataAllowedOrConnected = telephonyManager.isDataEnabled();
        }

        if (dataAllowedOrConnected) {
            return 2;
        }

        return 1;
    }
}
