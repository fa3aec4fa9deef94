package update

import android.app.Activity
import app.lesson.text.AppPreferences
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The in-app update: when Play reports a newer version, its update flow starts (immediate when the backend forces
 * the update, flexible otherwise); the result comes back to the activity with request code 40523.
 */
class InAppUpdateManager(private val activity: Activity, private val sharedPrefs: AppPreferences) {
    private val manager = AppUpdateManagerFactory.create(activity)

    fun checkForAppUpdate(force: Boolean) {
        val type = if (force) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
                manager.startUpdateFlowForResult(info, type, activity, REQUEST_CODE)
            }
        }
    }

    /** A forced update that was left midway starts again when the screen comes back. */
    fun resumeAppUpdate() {
        if (!sharedPrefs.getBoolean("FORCE_UPDATE_REQUIRED", false)) return
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 40523
    }
}
