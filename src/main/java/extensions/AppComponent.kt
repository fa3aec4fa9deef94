package extensions

import android.content.Context
import utils.AppUtils

/** The application's object graph (see utils.AppUtils). */
fun Context.appComponent() = AppUtils.appComponent(this)

fun injector(context: Context) = AppUtils.appComponent(context)
