// Stand-in for the barcode-scanning camera library's controller (m5.CameraController). The camera is a device: this
// stand-in opens none and shows no preview. Grey frames handed to it while the preview is on are read by the served
// ZXing library's own reader (com.google.zxing:core), and what it reads goes to the ScanCallback.
package m5

import android.view.SurfaceHolder
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import o5.ScanCallback
import p5.BarcodeResult

class CameraController(val holder: SurfaceHolder?, private val callback: ScanCallback) {
    var previewEnabled = false
        private set
    var torchEnabled = false

    fun setPreviewEnabled(enabled: Boolean) {
        if (enabled == previewEnabled) return
        previewEnabled = enabled
        if (enabled) callback.onScanStart() else callback.onScanStop()
    }

    /** One frame of [width] x [height] grey values (0 black .. 255 white), row by row. */
    fun onFrame(luminance: ByteArray, width: Int, height: Int) {
        if (!previewEnabled) return
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        val result = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            return
        }
        callback.onBarcodeResult(arrayListOf(BarcodeResult(result.text)))
    }
}
