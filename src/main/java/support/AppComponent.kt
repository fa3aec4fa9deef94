package support

import android.content.Context
import utils.AppUtils

/** The application's object graph (see utils.AppUtils). */
fun appComponent(context: Context) = AppUtils.appComponent(context)
