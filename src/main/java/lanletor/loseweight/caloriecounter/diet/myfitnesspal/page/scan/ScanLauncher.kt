/*
 * Acts as a no-argument function that starts ScanBarcodeActivity for a result, putting the barcode
 * number in the intent under a decoded key.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan

import android.app.Activity
import android.content.Intent
import strings.StringDecoder

class ScanLauncher(private val activity: Activity, private val barcode: Long) : () -> Unit {
    /**
     * Same value as ScanBarcodeActivity.REQUEST_BARCODE.
     */
    private val code = 0x3
    override fun invoke() {
        with(activity) {
            val intent = Intent(this, ScanBarcodeActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), barcode)
            startActivityForResult(intent, code)
        }
    }
}
