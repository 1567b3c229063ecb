package billing

import com.android.billingclient.api.ProductDetails

/** Receives the details (prices, offers) of the products asked for. */
interface SkuDetailsListener {
    fun onSuccess(skuList: ArrayList<ProductDetails>)

    /** The service answered with an error code. */
    fun onFailure(error: String?)

    /** No answer: the service could not be reached. */
    fun onError(error: String?)
}
