package rh

import androidx.databinding.Observable
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanBarcodeActivity
import m5.CameraController

/** Runs the camera preview while the screen is resumed, its surface is ready and the camera is allowed. */
class StateCallback(private val activity: ScanBarcodeActivity) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val viewModel = activity.viewModel ?: return
        if (viewModel.busy.get() && viewModel.saving.get() && !viewModel.failed.get()) {
            val camera = activity.cameraManager
                ?: CameraController(activity.binding?.surfaceView?.holder, activity).also { activity.cameraManager = it }
            activity.surfaceReady = true
            camera.torchEnabled = viewModel.isLightOpen.get()
            camera.setPreviewEnabled(true)
        } else {
            activity.cameraManager?.setPreviewEnabled(false)
        }
    }
}
