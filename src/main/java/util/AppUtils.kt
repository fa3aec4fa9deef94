package util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The app's helpers (utils.AppUtils) under the name some files use; here the screen size is the
 * screen width in dp.
 */
object AppUtils {
    @JvmStatic
    fun getAppComponent(context: Context) = utils.AppUtils.getAppComponent(context)

    @JvmStatic
    fun getAppComponent(fragment: Fragment) = utils.AppUtils.getAppComponent(fragment)

    @JvmStatic
    fun getDeviceId(context: Context) = utils.AppUtils.getDeviceId(context)

    @JvmStatic
    fun getScreenSize(activity: Activity): Int = utils.AppUtils.getScreenWidthDp(activity)

    @JvmStatic
    fun observe(fragment: Fragment, block: (Boolean) -> Unit) = utils.AppUtils.observe(fragment, block)
}
