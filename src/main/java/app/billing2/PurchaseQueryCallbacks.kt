/*
 * Adapts a BillingQueryListener to three Kotlin callbacks and logs each outcome before passing it
 * on. Errors go to errorCallback and failures go to failureCallback. A success that carries a
 * purchase list goes to successCallback, while a null list is treated as an error.
 */
package app.billing2

import app.log.logCommon
import billing.BillingQueryListener
import com.android.billingclient.api.Purchase
import strings.StringDecoder
import java.util.ArrayList

class PurchaseQueryCallbacks(
    private val errorCallback: (String?) -> Unit,
    private val failureCallback: (String?) -> Unit,
    private val startTimeMillis: Long,
    private val successCallback: (ArrayList<Purchase>) -> Unit
) : BillingQueryListener {
    override fun onError(error: String?) {
        val message = StringDecoder.decode("", "") + error
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        logCommon(StringDecoder.decode("", "") + message)
        errorCallback.invoke(error)
    }

    override fun onSuccess(purchases: ArrayList<Purchase>?) {
        // The logged elapsed time is measured from startTimeMillis, which the caller supplies when
        // the query begins; the size is logged as null when no list comes back.
        val message = StringDecoder.decode("", "") + (System.currentTimeMillis() - startTimeMillis) + StringDecoder.decode("", "") + purchases?.size
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        logCommon(StringDecoder.decode("", "") + message)
        if (purchases != null) {
            successCallback.invoke(purchases)
        } else {
            errorCallback.invoke(null)
        }
    }

    override fun onFailure(error: String?) {
        val message = StringDecoder.decode("", "") + error
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        logCommon(StringDecoder.decode("", "") + message)
        failureCallback.invoke(error)
    }

}
