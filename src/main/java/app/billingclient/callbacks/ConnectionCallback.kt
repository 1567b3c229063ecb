package app.billingclient.callbacks

/** The outcome of connecting to the billing service. */
interface ConnectionCallback {
    fun onResult(connected: Boolean)

    fun onError(message: String?)
}
