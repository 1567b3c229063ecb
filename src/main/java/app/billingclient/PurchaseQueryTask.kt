/*
 * A ConnectionCallback that, once connected, gathers the user's purchases of both product types
 * into one list. The subscription query runs first, and the in-app query starts only from its
 * callback, so listener.onSuccess gets both sets together. A non-OK code in either query stops the
 * chain and is reported through onFailure, while a failed connection is reported through onError.
 */
package app.billingclient

import android.content.Context
import app.billingclient.callbacks.ConnectionCallback
import billing.BillingQueryListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/** Asks the connected billing service for the user's subscriptions, then in-app purchases, and hands on both. */
class PurchaseQueryTask(
    private val manager: BillingClientManager,
    private val context: Context,
    private val listener: BillingQueryListener
) : ConnectionCallback {

    override fun onResult(connected: Boolean) {
        val client = manager.billingClient
        // Also covers a client that a disconnect has already dropped.
        if (!connected || client == null) {
            listener.onError("billing service not connected")
            return
        }
        val all = ArrayList<Purchase>()
        query(client, BillingClient.ProductType.SUBS, all) {
            query(client, BillingClient.ProductType.INAPP, all) { listener.onSuccess(all) }
        }
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }

    private fun query(client: BillingClient, type: String, all: ArrayList<Purchase>, next: () -> Unit) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                all.addAll(purchases)
                next()
            } else {
                // If the subscription query fails, the in-app query never runs and onSuccess is
                // not called.
                listener.onFailure(result.responseCode.toString() + " " + result.debugMessage)
            }
        }
    }
}
