/*
 * Converts values as the billing store reports them: a price in micro-units becomes a decimal
 * amount, and a subscription period becomes a month count.
 */
package app.pricing

import android.content.Context

/** Reads the store's price and period of a plan; the texts come from [resourcesWrapper]'s resources. */
class SubProductMapper(val resourcesWrapper: Context) {

    /** The price in the currency's units, from the store's micro-units (59990000 is 59.99). */
    fun getPrice(priceAmountMicros: Long): Double = priceAmountMicros / 1_000_000.0

    /** The months of an ISO 8601 period as the store gives it: P1M is 1, P6M is 6, P1Y is 12; other periods are 0. */
    fun getMonthCount(period: String): Int {
        // The whole string must match, so compound periods such as P1Y6M, and week or day periods,
        // give 0.
        val match = Regex("P(\\d+)([MY])").matchEntire(period) ?: return 0
        val count = match.groupValues[1].toInt()
        return if (match.groupValues[2] == "Y") count * 12 else count
    }
}
