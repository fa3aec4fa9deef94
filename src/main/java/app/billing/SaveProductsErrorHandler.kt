/*
 * An error callback that only logs why the products could not be saved.
 */
package app.billing

import logging.AppLogger

object SaveProductsErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = AppLogger.logError(error, "Products could not be saved")
}
