/*
 * A ConnectionCallback that, once connected, asks for the details of the given product ids, all of
 * one product type, and passes them to the listener. Connection problems come back through
 * onError. A rejected product list comes back through onFailure with the exception message, and a
 * non-OK query comes back through onFailure with the code and its debug text.
 */
package app.billingclient

import android.content.Context
import app.billingclient.callbacks.ConnectionCallback
import billing.SkuDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

/** Asks the connected billing service for the details of the products [skuList] of type [skuType]. */
class SkuDetailsQueryTask(
    private val manager: BillingClientManager,
    private val skuList: ArrayList<String>,
    private val skuType: String,
    private val context: Context,
    private val listener: SkuDetailsListener
) : ConnectionCallback {

    override fun onResult(connected: Boolean) {
        val client = manager.billingClient
        if (!connected || client == null) {
            listener.onError("billing service not connected")
            return
        }
        // Building the params can throw IllegalArgumentException for a list the builder rejects;
        // that goes to onFailure, and no query is sent.
        val params = try {
            QueryProductDetailsParams.newBuilder().setProductList(skuList.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(skuType).build()
            }).build()
        } catch (e: IllegalArgumentException) {
            listener.onFailure(e.message)
            return
        }
        client.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                listener.onSuccess(ArrayList(details))
            } else {
                listener.onFailure(result.responseCode.toString() + " " + result.debugMessage)
            }
        }
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }
}
