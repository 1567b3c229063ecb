/*
 * Adapts a SkuDetailsListener to two Kotlin callbacks. Both onError and onFailure log the message
 * and go to errorCallback, so callers cannot tell the two apart, while onSuccess logs the list's
 * size and contents and hands the product details list on.
 */
package app.billing2

import app.log.logCommon
import billing.SkuDetailsListener
import com.android.billingclient.api.ProductDetails as SkuItem
import strings.StringDecoder
import app.util2.CalendarUtils

class SkuDetailsCallbacks(
    private val errorCallback: (String?) -> Unit,
    private val successCallback: (List<SkuItem>) -> Unit
) : SkuDetailsListener {

    override fun onError(error: String?) {
        val message = StringDecoder.decode("", "") + error
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        logCommon(StringDecoder.decode("", "") + message)
        errorCallback.invoke(error)
    }

    override fun onFailure(error: String?) {
        val message = StringDecoder.decode("", "") + error
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        logCommon(StringDecoder.decode("", "") + message)
        errorCallback.invoke(error)
    }

    override fun onSuccess(skuList: ArrayList<SkuItem>) {
        val message = StringDecoder.decode("", "") + skuList.size + StringDecoder.decode("", "") + skuList.toString()
        // Unlike the error paths, success is logged through CalendarUtils.log rather than
        // logCommon.
        CalendarUtils.log("", "", "", "", "", "", "", "Reidc3kk", message)
        successCallback.invoke(skuList)
    }

}
