package rh

import androidx.databinding.Observable
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanBarcodeActivity

/** The screen stopped: the camera is let go, to be opened again when the screen comes back. */
class ExpandedCallback(private val activity: ScanBarcodeActivity) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (activity.viewModel?.expanded?.get() == true) {
            activity.cameraManager?.setPreviewEnabled(false)
            activity.cameraManager = null
        }
    }
}
