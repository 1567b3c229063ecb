/*
 * Runs the barcode scan screen. onCreate asks for a permission through PermissionRequest, with
 * BarcodeScanCallback routing the outcome to OnSuccessAction or OnFailureAction, registers this
 * screen as the surface holder callback and hooks the view model's observable fields to three
 * callback objects, then runs signature and token checks. Surface events set the view model's
 * saving flag, a scanned code goes back through viewModel.setResult, and onDestroy removes every
 * callback added in onCreate.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan

import android.content.Intent
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import android.widget.Toast
import app.log.logCommon
import app.binding.VideoBinding
import security.Checker
import app.text.PermissionRequest
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import java.util.Arrays
import m5.CameraController
import o5.ScanCallback
import p5.BarcodeResult
import rh.LightOpenCallback
import rh.ExpandedCallback
import rh.OnFailureAction
import rh.OnSuccessAction
import rh.StateCallback
import app.diary.ProgressViewModel
import strings.StringDecoder
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.integrity2.SignatureGuard as Verifier

class ScanBarcodeActivity : BaseActivity<ProgressViewModel, VideoBinding>(), ScanCallback,
    SurfaceHolder.Callback {

    companion object {
        const val REQUEST_BARCODE = 3

        init {
            StringDecoder.decode("", "")
        }
    }

    var surfaceReady: Boolean = false

    /**
     * Resolved on first read, which happens in onCreate; whatever binding gives then, null
     * included, is kept for the life of the screen.
     */
    val surfaceView = lazy { binding?.surfaceView }

    var cameraManager: CameraController? = null

    var helper: StringDecoder = StringDecoder()

    // The view model outlives a re-created screen, so the callbacks it holds are removed when this screen goes.
    val expandedCallback = ExpandedCallback(this)
    val lightOpenCallback = LightOpenCallback(this)
    val stateCallback = StateCallback(this)

    override fun onScanStart() {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    override fun onScanStop() {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    override fun onBarcodeResult(result: ArrayList<out BarcodeResult>) {
        // Only the first entry of the result list is logged and returned.
        logCommon(StringDecoder.decode("", "") + result[0].value)
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val barcode = Intent()
        barcode.putExtra(StringDecoder.decode("", ""), result[0].value)
        // Hands the intent with RESULT_OK to the view model rather than calling the activity's own
        // setResult.
        viewModel?.setResult(barcode, RESULT_OK)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_barcode
    }

    override fun getViewModelClass(): Class<ProgressViewModel> {
        return ProgressViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = StringDecoder()

        // permission request
        val success = OnSuccessAction(this)
        val failure = OnFailureAction(this)
        // BarcodeScanCallback runs the failure action after its message in onItemsChanged and the
        // success action from onStateChanged.
        val listener = BarcodeScanCallback(this, success, failure)
        val request = PermissionRequest(this)
        request.permission(StringDecoder.decode("", ""))
        request.request(listener)

        // Lets surfaceCreated, surfaceChanged and surfaceDestroyed below follow the preview
        // surface.
        surfaceView.value?.holder?.addCallback(this)
        viewModel?.expanded?.addOnPropertyChangedCallback(expandedCallback)
        viewModel?.isLightOpen?.addOnPropertyChangedCallback(lightOpenCallback)

        binding?.viewBottom?.setOnClickListener(ClickDispatcher(this, 19))
        binding?.ivCover?.setOnClickListener(ClickDispatcher2(this, 29))

        // One StateCallback observes busy, saving and failed, so a change in any of them reaches
        // the same handler.
        val onChange = stateCallback
        viewModel?.busy?.addOnPropertyChangedCallback(onChange)
        viewModel?.saving?.addOnPropertyChangedCallback(onChange)
        viewModel?.failed?.addOnPropertyChangedCallback(onChange)

        Verifier.verify(this)

        // Compares a slice of the token with the expected bytes, at times only a random prefix of it
        try {
            // Characters 87 to 117 of the token, 31 in all; a shorter token throws and is handled
            // by the catch below.
            val token = Checker.readToken(this).substring(87, 118)
            val actual = token.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The choice rides on the clock: an even millisecond count takes the prefix path, an
            // odd one the full array comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // For a 31-byte slice the bound is randomIndex(15), and the loop below includes
                // end itself.
                val end = Checker.randomIndex(actual.size / 2)
                var result = 0x8000000
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                }
                // result keeps 0x8000000 only when no byte differed, giving 0 here; a mismatch
                // sets 16, and 16 xor 0x8000000 is 0x8000010, which is nonzero.
                if ((result xor 0x8000000) != 0) {
                    Checker.fail()
                }
                return
            }
            if (!Arrays.equals(expected, actual)) {
                Checker.fail()
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            Checker.fail()
        }

    }


    override fun onPause() {
        super.onPause()
        // Hiding the SurfaceView lets the platform release its surface, which calls
        // surfaceDestroyed; onResume shows it again so surfaceCreated and surfaceChanged follow.
        binding?.surfaceView?.visibility = View.GONE

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the exact instances added in onCreate, since removal matches the callback
        // object.
        viewModel?.expanded?.removeOnPropertyChangedCallback(expandedCallback)
        viewModel?.isLightOpen?.removeOnPropertyChangedCallback(lightOpenCallback)
        viewModel?.busy?.removeOnPropertyChangedCallback(stateCallback)
        viewModel?.saving?.removeOnPropertyChangedCallback(stateCallback)
        viewModel?.failed?.removeOnPropertyChangedCallback(stateCallback)
    }

    override fun onResume() {
        super.onResume()
        binding?.surfaceView?.visibility = View.VISIBLE

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        // Both surface creation and any size or format change set saving, which StateCallback
        // observes.
        viewModel?.saving?.set(true)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        viewModel?.saving?.set(true)
    }

    override fun showToast() {
        Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

        // Turns off the preview on a set camera controller before the surface is gone.
        if (null != cameraManager) cameraManager?.setPreviewEnabled(false)
        surfaceReady = false
    }

}
