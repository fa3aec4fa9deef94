/*
 * Static forwards to utils.AppUtils for the object graph and for the screen's width in dp, so Java
 * can call them.
 */
package helpers

import android.app.Activity
import android.content.Context

/**
 * The app's helpers (utils.AppUtils) under the name some screens use; here the screen size is the
 * screen width in dp.
 */
object ContextUtils {
    @JvmStatic
    fun getAppComponent(context: Context) = utils.AppUtils.getAppComponent(context)

    @JvmStatic
    fun getScreenSize(activity: Activity): Int = utils.AppUtils.getScreenWidthDp(activity)
}
