/*
 * Takes optional text and starts a feedback flow. Its FeedbackListener message ends with the sku,
 * and its FeedbackLauncher carries the text with empty extras.
 */
package app.observers

import androidx.fragment.app.FragmentActivity
import feedback.FeedbackListener
import feedback2.FeedbackLauncher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.IapRecoverPurchase
import listener.EmptyEndListener
import strings.StringDecoder

class RecoverPurchaseAction(
    activity: FragmentActivity, purchase: IapRecoverPurchase, sku: String
) : (String?) -> Unit {
    private val purchase = purchase
    private val activity = activity
    private val sku = sku

    override fun invoke(t: String?) {
        // A null argument becomes an empty string, so the launcher always gets non-null content.
        val content = t ?: ""

        val message = StringDecoder.decode("", "") + sku
        val listener = FeedbackListener(message)
        listener.start(
            activity,
            FeedbackLauncher(activity, listener, content, "", arrayListOf(), EmptyEndListener.INSTANCE)
        )
    }
}
