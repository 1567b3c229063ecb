package rh

import androidx.databinding.Observable
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanBarcodeActivity

/** The light button was toggled: the camera's torch follows it. */
class LightOpenCallback(private val activity: ScanBarcodeActivity) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        activity.cameraManager?.torchEnabled = activity.viewModel?.isLightOpen?.get() == true
    }
}
