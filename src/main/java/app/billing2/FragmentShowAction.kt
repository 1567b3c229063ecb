/*
 * Wraps a purchase start as a no-argument function: invoking it asks BillingHelper to start the
 * purchase for the stored index on the given activity, then writes a log line.
 */
package app.billing2

import androidx.fragment.app.FragmentActivity
import app.log.logCommon
import kotlin.jvm.internal.Lambda
import strings.StringDecoder

class FragmentShowAction(
    private val tracker: BillingHelper,
    private val fragment: FragmentActivity,
    private val index: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        tracker.startPurchase(fragment, index)
        val message = StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        logCommon(StringDecoder.decode("", "") + message)
    }

}
