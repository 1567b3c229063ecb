package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

// Names the purchase code is called by at its callers.

/** Confirming the "no purchase found" dialog opens the purchase feedback. */
typealias NoPurchasesConfirmListener = RecoverPurchaseAction

/** The purchase state kept on this device: purchaseType is the premium level bought, -1 for none. */
typealias IapManager = PurchaseCache

object IapLogger {
    fun log(message: String?) = PremiumLauncher.Reporter.report(message)
}
