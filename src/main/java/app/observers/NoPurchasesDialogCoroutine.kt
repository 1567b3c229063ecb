/*
 * Shows a "no purchases" confirmation dialog one second after being triggered. The work starts on
 * the IO dispatcher, waits, then switches to Main before it touches any UI. There the optional
 * callback runs first. The activity is found from the purchase's lifecycle owner: an activity
 * directly, or a fragment's host activity. The dialog is shown only if that activity is neither
 * finishing nor destroyed; otherwise a log line is written instead.
 */
package app.observers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.log.LogUtils
import app.dialogs.ConfirmDialogFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.IapRecoverPurchase
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.NoPurchasesConfirmListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.StringDecoder

class NoPurchasesDialogCoroutine(
    val scope: CoroutineScope, val callback: (() -> Unit)?, val purchase: IapRecoverPurchase, val sku: String
) {

    fun invokeSuspend() {
        scope.launch(Dispatchers.IO) {
            NoPurchasesDialogDelayed(callback, purchase, sku).invokeSuspend()
        }
    }

    class NoPurchasesDialogDelayed(
        val callback: (() -> Unit)?, val purchase: IapRecoverPurchase, val sku: String
    ) {

        suspend fun invokeSuspend() {
            // Suspends the coroutine without blocking; if scope is cancelled during the wait,
            // nothing after this runs.
            delay(1000L)
            withContext(Dispatchers.Main) {
                NoPurchasesDialogShower(callback, purchase, sku).invokeSuspend()
            }
        }

        class NoPurchasesDialogShower(
            val callback: (() -> Unit)?, val purchase: IapRecoverPurchase, val sku: String
        ) {
            suspend fun invokeSuspend() {
                callback?.invoke()
                // A fragment that is not attached gives a null activity here, which leads to the
                // logging branch.
                when (val lifecycleOwner = purchase.lifecycleOwner) {
                    is FragmentActivity -> lifecycleOwner
                    is Fragment -> lifecycleOwner.activity
                    else -> null
                }?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val dialog = ConfirmDialogFragment.newInstance(
                        2131821054,
                        null,
                        activity.getString(2131821529)
                    )
                    // Confirming hands the same activity, purchase and sku to
                    // NoPurchasesConfirmListener.
                    dialog.onConfirm = NoPurchasesConfirmListener(activity, purchase, sku)::invoke
                    dialog.show(activity.supportFragmentManager)
                } ?: run {
                    val message = StringDecoder.decode("", "")
                    LogUtils.log(StringDecoder.decode("", "") + message)
                }
            }
        }
    }

}
