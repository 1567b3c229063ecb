package app.billingclient.callbacks

/** The outcome of a purchase flow: bought, cancelled or failed (with the billing response code), or an error. */
interface PurchaseFlowCallback {
    fun onPurchased()

    fun onFailed(responseCode: String?)

    fun onError(responseCode: String?)
}
