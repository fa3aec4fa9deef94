package app.feedback2

import app.model.Screen

/**
 * Functional interface taking a Screen plus two strings; it can be supplied as a lambda.
 */
fun interface LanguageSelectionListener {

    fun onResult(
        code: Screen,
        data: String,
        status: String
    )
}
