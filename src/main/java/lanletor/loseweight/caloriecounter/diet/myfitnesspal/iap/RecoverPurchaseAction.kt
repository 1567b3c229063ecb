/*
 * Used as a plain callable: when invoked, it opens a full-screen feedback dialog whose submit
 * handler is bound to the same activity, purchase and source, and then writes one common log line.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import androidx.fragment.app.FragmentActivity
import app.dialogs.FeedbackDialogFragment
import app.log.logCommon
import strings.StringDecoder
import kotlin.jvm.functions.Function0

class RecoverPurchaseAction(val activity: FragmentActivity,
                            val purchase: IapRecoverPurchase,
                            val source: String) : Function0<Unit> {

    override fun invoke() {
        val dialog = FeedbackDialogFragment()
        dialog.setFullScreen()
        // The submit handler gets all three constructor values, so the dialog itself needs no
        // other context about the purchase.
        dialog.onSubmit = app.observers.RecoverPurchaseAction(activity, purchase, source)
        dialog.show(activity.supportFragmentManager)

        val suffix = StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        logCommon(StringDecoder.decode("", "") + suffix)
    }

}
