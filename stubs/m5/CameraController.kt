// Stand-in for the barcode-scanning camera library's controller (m5.CameraController). The camera is a device: this
// stand-in opens none and shows no preview. Grey frames handed to it while the preview is on are read by the project's
// own UPC-E reader (app.barcode.UpcEReader), across the middle row, and what it reads goes to the ScanCallback.
package m5

import android.view.SurfaceHolder
import app.barcode.UpcEReader
import common.BitArray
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
        val start = (height / 2) * width
        var sum = 0L
        for (x in 0 until width) sum += luminance[start + x].toInt() and 0xFF
        val threshold = sum / width
        val row = BitArray(width)
        for (x in 0 until width) if ((luminance[start + x].toInt() and 0xFF) < threshold) row.set(x)
        val result = try {
            UpcEReader().decodeRow(height / 2, row)
        } catch (e: Exception) {
            return
        }
        callback.onBarcodeResult(arrayListOf(BarcodeResult(result.text)))
    }
}
