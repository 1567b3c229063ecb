/*
 * Keeps a single BillingClient for the app and routes its callbacks. connect builds the client on
 * first use, with this object as the purchase listener. It answers at once when the client is
 * ready, or else parks the callback in the shared connectionListener until setup finishes. Query
 * tasks come in through execute and read billingClient once told they are connected.
 * launchBillingFlow stores one PurchaseFlowCallback, which onPurchasesUpdated takes and clears so
 * each flow is reported once. A disconnect or a failed start drops the client, so the next connect
 * builds a new one.
 */
package app.billingclient

import android.app.Activity
import android.content.Context
import app.billingclient.callbacks.ConnectionCallback
import app.billingclient.callbacks.PurchaseFlowCallback
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Holds the one connection to the billing service, runs queries once connected and reports the purchase flow.
 */
class BillingClientManager private constructor() : PurchasesUpdatedListener {

    /**
     * Null until the first connect, and null again after a disconnect or a failed start.
     */
    var billingClient: BillingClient? = null

    /**
     * Only the latest flow's callback is kept; launching a second flow before the first reports
     * replaces it.
     */
    private var flowCallback: PurchaseFlowCallback? = null

    /** Connects (or reuses the ready connection) and reports the outcome to [callback]. */
    fun connect(context: Context, callback: ConnectionCallback) {
        // Built with the application context, since this singleton outlives any one screen.
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            callback.onResult(true)
            return
        }
        // The listener lives in the companion, so a second connect before setup finishes replaces
        // it, and only the later caller hears the outcome.
        connectionListener = callback
        try {
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // Any code other than OK is reported as onResult(false), not through onError.
                    connectionListener?.onResult(result.responseCode == BillingClient.BillingResponseCode.OK)
                    connectionListener = null
                }

                override fun onBillingServiceDisconnected() {
                    // Clearing the client makes the next connect build a fresh one instead of
                    // reusing this connection.
                    billingClient = null
                    connectionListener?.onError("billing service disconnected")
                    connectionListener = null
                }
            })
        } catch (e: Exception) {
            billingClient = null
            connectionListener = null
            callback.onError(e.message)
        }
    }

    /** Runs a query task once the connection is up; the task is told if it isn't. */
    fun execute(context: Context, task: ConnectionCallback) {
        connect(context, task)
    }

    fun launchBillingFlow(activity: Activity, params: List<BillingFlowParams.ProductDetailsParams>, callback: PurchaseFlowCallback) {
        val client = billingClient
        // Needs an earlier successful connect; without one, the caller gets the
        // SERVICE_DISCONNECTED code as text through onError.
        if (client == null || !client.isReady) {
            callback.onError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED.toString())
            return
        }
        flowCallback = callback
        val result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build())
        // On a non-OK launch the callback is dropped here, so a later update is not sent to it,
        // and it is told at once through onFailed.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            flowCallback = null
            callback.onFailed(result.responseCode.toString())
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Updates that arrive with no flow waiting are ignored.
        val callback = flowCallback ?: return
        flowCallback = null
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Pending purchases are left out, so an OK result holding only pending ones is
                // reported as onFailed with the OK code, "0".
                val bought = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (bought.isEmpty()) {
                    callback.onFailed(result.responseCode.toString())
                    return
                }
                // Acknowledgements are sent without waiting: onPurchased is called before their
                // results arrive, and those results are only logged.
                bought.filter { !it.isAcknowledged }.forEach { purchase ->
                    billingClient?.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    ) { ack -> recordAction(null, "acknowledge " + ack.responseCode) }
                }
                callback.onPurchased()
            }

            // Cancel and already-owned go to onFailed; every other code goes to onError.
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> callback.onFailed(result.responseCode.toString())

            else -> callback.onError(result.responseCode.toString())
        }
    }

    companion object {
        @Volatile
        private var instance: BillingClientManager? = null

        /** Waits for the connection being set up. */
        var connectionListener: ConnectionCallback? = null

        /**
         * The volatile field is read without a lock; only a null result takes the lock and checks
         * again, so a single instance is made.
         */
        fun getInstance(): BillingClientManager =
            instance ?: synchronized(this) { instance ?: BillingClientManager().also { instance = it } }

        /** Logs each billing call. */
        fun recordAction(context: Context?, action: String) {
            Log.d("billing", action)
        }

        /** Whether one of [purchases] holds [sku] and is paid. */
        fun containsSku(sku: String, purchases: List<Purchase>): Boolean =
            purchases.any { it.products.contains(sku) && it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }
}
