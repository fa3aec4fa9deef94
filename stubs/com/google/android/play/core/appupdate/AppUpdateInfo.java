// Stand-in for Play In-App Updates (not served here): whether an update is available.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // appUpdateType is ignored here; Play answers per update type.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
