/*
 * A no-argument callback that only logs that the products were saved.
 */
package app.billing

import logging.AppLogger

object SaveProductsCompleteHandler : () -> Unit {
    override fun invoke() = AppLogger.log("Products saved")
}
