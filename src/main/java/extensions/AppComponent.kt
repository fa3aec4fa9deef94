/*
 * Kotlin entry points that pass a Context or an Activity on to utils.AppUtils.
 */
package extensions

import android.content.Context
import utils.AppUtils

/** The application's object graph (see utils.AppUtils). */
fun Context.appComponent() = AppUtils.appComponent(this)

/**
 * The same lookup as appComponent, for callers that hold a plain Context argument.
 */
fun injector(context: Context) = AppUtils.appComponent(context)

/** Closes this screen back to the main screen below it (see utils.AppUtils). */
fun android.app.Activity.closeScreen() = AppUtils.handleBackNavigation(this)
