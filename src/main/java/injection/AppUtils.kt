/*
 * Looks up the object graph for a Fragment through utils.AppUtils.
 */
package injection

/** The app's helpers (utils.AppUtils) under the name some files use. */
typealias AppUtils = utils.AppUtils

fun appComponent(fragment: androidx.fragment.app.Fragment) = utils.AppUtils.appComponent(fragment)
