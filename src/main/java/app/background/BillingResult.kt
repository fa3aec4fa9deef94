package app.background

/** Play Billing's BillingResult under the name the billing manager imports. */
typealias BillingResult = com.android.billingclient.api.BillingResult
