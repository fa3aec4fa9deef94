/*
 * appComponent hands the fragment to utils.AppUtils.appComponent and returns its result.
 */
package app.util

/** The app's helpers (utils.AppUtils) under the name the files of this package use. */
typealias AppUtils = utils.AppUtils

fun androidx.fragment.app.Fragment.appComponent() = utils.AppUtils.appComponent(this)
