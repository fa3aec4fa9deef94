/*
 * Each companion member except displayName and loadImage passes its arguments unchanged to
 * utils.AppUtils and returns its result, so their behavior and threading are those of
 * utils.AppUtils.
 */
package app.utils

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseUser

/**
 * The app's helpers (utils.AppUtils) under the name the files of this package use; Java files
 * reach them through Companion.
 */
class AppUtils {
    companion object {
        fun getComponent(fragment: Fragment) = utils.AppUtils.getComponent(fragment)

        fun getDeviceId(context: Context) = utils.AppUtils.getDeviceId(context)

        fun getScreenWidthDp(context: Context) = utils.AppUtils.getScreenWidthDp(context)

        fun showToast(context: Context, message: String) = utils.AppUtils.showToast(context, message)

        fun vibrate(context: Context, millis: Long) = utils.AppUtils.vibrate(context, millis)

        /** The name the signed-in user gave, if any. */
        fun displayName(user: FirebaseUser?): String? = user?.displayName

        /** Shows the drawable [imageRes] in [view]; the last two arguments are not used. */
        fun loadImage(view: ImageView, imageRes: Int, context: Context, flags: Int, placeholder: Int) {
            view.setImageResource(imageRes)
        }
    }
}

/**
 * Top level rather than in the companion, so Java calls it as AppUtilsKt.getAppComponent.
 */
fun getAppComponent(fragment: Fragment) = utils.AppUtils.getAppComponent(fragment)
