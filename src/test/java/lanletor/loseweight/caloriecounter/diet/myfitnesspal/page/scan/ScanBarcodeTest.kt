/*
 * Feeds generated camera frames to the barcode screen's camera and follows a decoded code into the
 * food search's result callback. A blank frame must leave the screen's result event empty. An
 * encoded EAN-13 frame must produce an OK result, whose data the search reads back as the same
 * digits.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan

import android.app.Activity
import app.diary.FoodSearchVm
import app.diary.ProgressViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rh.StateCallback

@RunWith(RobolectricTestRunner::class)
class ScanBarcodeTest {
    private val width = 400
    private val height = 120

    private fun frame(code: String, format: BarcodeFormat): ByteArray {
        val bars = MultiFormatWriter().encode(code, format, width, height)
        // Builds a row-major greyscale frame: index 401 maps to column 1 of row 1. Bar pixels
        // become 0 (dark) and the rest -1, which reads as 255 (bright) when unsigned.
        return ByteArray(width * height) { if (bars.get(it % width, it / width)) 0 else -1 }
    }

    // the camera runs once the screen is resumed with its surface; a frame it reads goes, as the screen's result,
    // to the food search's result callback, while a frame with no code hands nothing on
    @Test
    fun aScannedCodeReachesTheFoodSearch() {
        val activity = ScanBarcodeActivity()
        val viewModel = ProgressViewModel().also { activity.viewModel = it }
        // Both flags are set before the property callback fires; only after that is cameraManager
        // expected to be present.
        viewModel.busy.set(true)
        viewModel.saving.set(true)
        StateCallback(activity).onPropertyChanged(null, 0)
        val camera = activity.cameraManager!!
        camera.onFrame(ByteArray(width * height) { -1 }, width, height)
        assertNull(viewModel.resultEvent.value)

        camera.onFrame(frame("4006381333931", BarcodeFormat.EAN_13), width, height)
        val result = viewModel.resultEvent.value!!
        var searched: String? = null
        val search = FoodSearchVm().apply { resultCallback = { searched = it } }
        search.onActivityResult(ScanBarcodeActivity.REQUEST_BARCODE, result.resultCode, result.data)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("4006381333931", searched)
    }
}
