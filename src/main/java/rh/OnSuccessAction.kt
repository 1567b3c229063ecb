package rh

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanBarcodeActivity

/** The camera permission was granted: the camera may start. */
class OnSuccessAction(private val activity: ScanBarcodeActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel?.failed?.set(false)
    }
}
