package rh

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanBarcodeActivity

/** The camera permission was refused: there is nothing to scan with, so the screen closes. */
class OnFailureAction(private val activity: ScanBarcodeActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel?.failed?.set(true)
        activity.finish()
    }
}
