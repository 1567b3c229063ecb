package billing

import com.android.billingclient.api.Purchase
import java.util.ArrayList

/** Receives the purchases the billing service holds for the user. */
interface BillingQueryListener {
    fun onSuccess(purchases: ArrayList<Purchase>?)

    /** The service answered with an error code. */
    fun onFailure(error: String?)

    /** No answer: the service could not be reached. */
    fun onError(error: String?)
}
