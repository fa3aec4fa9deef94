package app.feedback2

/**
 * Single-method callback that shows a toast built from the given message string.
 */
interface LanguageHost {
    fun showToast(message: String)
}
