/*
 * Runs one of three premium-screen actions on a PremiumActivity, chosen by the integer step passed
 * to invoke. Step 0 logs and closes the screen as cancelled. Step 1 either reports an existing
 * premium state or picks a product from the view model's items and starts a purchase through
 * BillingHelper. Step 2 asks BillingHelper for billing info and starts NoPurchasesDialogCoroutine
 * in the scope of the activity's IapRecoverPurchase. Any other step does nothing, and every step
 * works on the activity given at construction.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.billing2.BillingHelper
import app.log.addLog
import app.model.CacheKey
import app.observers.NoPurchasesDialogCoroutine
import app.observers.PremiumActivityCallback
import app.prefs.AppSettings
import strings.StringDecoder
import app.util2.CalendarUtils

class PremiumActivityStepHandler(target: Any) : Function1<Int, Unit> {
    private val receiver: PremiumActivity

    init {
        // The cast throws ClassCastException when target is anything but a PremiumActivity, so a
        // wrong target fails at construction rather than on the first step.
        receiver = target as PremiumActivity
    }

    override fun invoke(step: Int): Unit {
        when (step) {
            0 -> {
                receiver.reporter()
                val closeMessage = StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                addLog(StringDecoder.decode("", "") + closeMessage)
                // The result is set before finish so the caller receives RESULT_CANCELED.
                receiver.setResult(Activity.RESULT_CANCELED)
                receiver.finish()
            }

            1 -> {
                AppSettings.getInstance(receiver)
                // A stored premium state skips the purchase flow entirely.
                if (PurchaseCache.isPremium(receiver)) {
                    receiver.onPurchased()
                } else {
                    val activityPremiumBinding = receiver.viewModel
                    // Without a view model there is no product list, so nothing is started.
                    if (activityPremiumBinding != null) {
                        val skuResource = receiver.reporter()
                        val buyMessage = StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        addLog(StringDecoder.decode("", "") + buyMessage)
                        val skuList: List<CacheKey>? = activityPremiumBinding.skuItems.value
                        // Type of the first selected entry, or -1 when nothing is selected
                        val inApp = if (skuList == null) {
                            -1
                        } else {
                            var second: Int = -1
                            // Scans in list order and stops at the first entry whose secure flag
                            // is set: entries (secure false, port 2) and (secure true, port 4)
                            // give 4.
                            for (skuEntry in skuList) {
                                if (skuEntry.secure) {
                                    second = skuEntry.port
                                    break
                                }
                            }
                            second
                        }
                        // Only values 1, 2 and 4 log an extra line, and only when reporter()
                        // returned non-null. Other values, -1 included, go straight on.
                        when (inApp) {
                            1 -> {
                                if (skuResource != null) {
                                    val typeMessage = StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    addLog(StringDecoder.decode("", "") + typeMessage)
                                }
                            }

                            2 -> {
                                if (skuResource != null) {
                                    val typeMessage = StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    addLog(StringDecoder.decode("", "") + typeMessage)
                                }
                            }

                            4 -> {
                                if (skuResource != null) {
                                    val typeMessage = StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    StringDecoder.decode("", "")
                                    addLog(StringDecoder.decode("", "") + typeMessage)
                                }
                            }
                        }
                        CalendarUtils.log(
                            "", "", "", "", "", "", "", "Reidc3kk",
                            StringDecoder.decode("", "") + inApp
                        )
                        // The purchase is started with inApp as chosen, -1 included, and only
                        // while the activity is not finishing.
                        if (!receiver.isFinishing) {
                            BillingHelper.getInstance(receiver).startPurchase(receiver, inApp)
                        }
                    }
                }
            }

            2 -> {
                val recoverMessage = StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                addLog(StringDecoder.decode("", "") + recoverMessage)
                // viewModel may be null; then no loading is shown, but the billing query below
                // still runs.
                receiver.viewModel?.showLoading(true)
                BillingHelper.getInstance(receiver).queryBillingInfo()
                val recoverPurchase = receiver.recoverPurchase.value
                val sku = receiver.source.name
                val callback = PremiumActivityCallback(receiver)

                // lifecycleOwner is set only between the IapRecoverPurchase's onCreate and
                // onDestroy. Outside that window the let block is skipped and no coroutine starts.
                recoverPurchase.lifecycleOwner?.lifecycleScope?.let {
                    NoPurchasesDialogCoroutine(it, callback, recoverPurchase, sku).invokeSuspend()
                }
            }
        }
    }
}
