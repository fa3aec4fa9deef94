package app.feedback2

/**
 * Functional interface with one method that receives a message string; it can be supplied as a
 * lambda.
 */
fun interface OnBoardingNavigationListener {

    fun showMessage(message: String)
}
