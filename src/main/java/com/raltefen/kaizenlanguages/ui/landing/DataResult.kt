/*
 * A one-shot event: getContentIfNotHandled hands the result out on its first call only.
 */
package com.raltefen.kaizenlanguages.ui.landing

/**
 * What the landing view model sends to its screen: a status, with the message to show or the user whose language
 * was set. The screen takes each one once (getContentIfNotHandled), so a re-attached observer does not repeat it.
 */
class DataResult(
    val status: DataStatus,
    val message: String? = null,
    val snackType: SnackType? = null,
    val userModel: UserModel? = null,
) {
    enum class DataStatus { STATUS_MESSAGE, STATUS_LOCALISED }

    class UserModel(val language: String?)

    private var handled = false

    /**
     * The first call sets handled and returns this result, and every later call returns null.
     */
    fun getContentIfNotHandled(): DataResult? = if (handled) null else also { handled = true }
}
