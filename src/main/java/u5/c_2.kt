package u5

/** Play Billing's BillingResult under its R8 name. */
typealias c_2 = com.android.billingclient.api.BillingResult
