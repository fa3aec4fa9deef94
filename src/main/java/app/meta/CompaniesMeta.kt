package app.meta

/** The billing result that comes with a purchase-history answer. */
typealias CompaniesMeta = com.android.billingclient.api.BillingResult
