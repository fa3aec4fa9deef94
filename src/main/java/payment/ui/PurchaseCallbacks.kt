package payment.ui

/** The billing manager's view under the name the paywall implements it by. */
typealias PurchaseCallbacks = app.billing.BillingView
