// Stand-in for the barcode-scanning camera library's callback (o5.ScanCallback): what the camera reports to its screen.
package o5

import p5.BarcodeResult

interface ScanCallback {
    fun onScanStart()

    fun onScanStop()

    fun onBarcodeResult(result: ArrayList<out BarcodeResult>)

    fun showToast()
}
