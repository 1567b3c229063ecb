/*
 * A bottom dialog asks the user to grant fine location access and reports the outcome through
 * onResult before dismissing itself. onCreateView inflates the layout, binds the four views and
 * wires their clicks. The OK button starts the permission request through permissionLauncher, and
 * its callback calls dispatchResult. The cancel button reports false at once. The top area and the
 * close button only dismiss, so onResult is never called on those paths.
 */
package app.location

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.result.contract.ActivityResultContracts
import app.dialogs.BaseBottomDialog
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

class LocationPermissionDialog : BaseBottomDialog() {

    lateinit var topClickView: View
    lateinit var okButton: AppCompatTextView
    lateinit var cancelButton: AppCompatTextView
    lateinit var closeButton: AppCompatImageView

    /**
     * Set by the caller before the dialog is shown; if it is null, dispatchResult still dismisses
     * but the result is dropped.
     */
    var onResult: ((Boolean) -> Unit)? = null

    /**
     * Registered in a field initializer, so it runs when the fragment is constructed, which the
     * Activity Result API requires before the fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGrant ->
            if (isGrant) {
                dispatchResult(true)
            } else {
                // If the request is denied and both rationale checks return true, nothing is
                // reported and the dialog stays open for another attempt. Example: fine is true
                // and coarse is false, so the check below reports false.
                val showFineRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                val showCoarseRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                // Permission denied permanently: report failure
                if (!showFineRationale || !showCoarseRationale) {
                    dispatchResult(false)
                }

            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back press or an outside tap then dismisses without calling onResult.
        setCancelable(true)
        val contentView = inflater.inflate(R.layout.layout_location_permission_guie_dialog, container, false)
        topClickView = contentView.findViewById(R.id.top_click_view)
        okButton = contentView.findViewById(R.id.tv_ok)
        cancelButton = contentView.findViewById(R.id.tv_cancel)
        closeButton = contentView.findViewById(R.id.close_iv)
        // Only the label changes for pro users; the click still launches the same request.
        if (AppSettings.get(FastingApp.instance.applicationContext).isProUser()) {
            okButton.text = resources.getText(R.string.next)
        }
        topClickView.setOnClickListener { dismissSafely() }
        okButton.setOnClickListener {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        cancelButton.setOnClickListener {
            dispatchResult(false)
        }
        closeButton.setOnClickListener { dismissSafely() }
        return contentView
    }

    /**
     * The callback runs before the dismiss, so the caller gets the result while the dialog is
     * still attached.
     */
    fun dispatchResult(isGrant: Boolean) {
        onResult?.invoke(isGrant)
        dismissSafely()
    }

    companion object {
        const val DEFAULT_VALUE = 0;
    }
}
