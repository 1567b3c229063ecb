/*
 * Shows a non-cancelable bottom sheet with up to two permission options, one tied to an
 * app-settings guide and battery optimization, the other to an overlay guide. onCreateView hides
 * each option the guide doesn't need and records that in hasPermission or hasPendingRequest. Each
 * later resume re-reads that state, ticks matching radios and finishes once every visible option
 * is ticked. Finishing opens the step detail screen unless the dialog came from settings.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.RadioOptionBinding
import app.permission.PermissionGuide
import app.lazy.LazyUtils
import strings.StringDecoder
import app.util2.setOnSafeClickListener as click
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity

class ProtectedPermissionDialog : BaseBottomDialog() {

    companion object Factory {
        /**
         * The id and flag travel in the arguments so onCreateView can read them back, which
         * requires the same keys as here.
         */
        fun show(fm: FragmentManager, detailId: Long, fromSettings: Boolean) {
            val dialog = ProtectedPermissionDialog().apply {
                arguments = Bundle().apply {
                    putLong(StringDecoder.decode("", ""), detailId)
                    putBoolean(StringDecoder.decode("", ""), fromSettings)
                }
            }
            dialog.show(fm, StringDecoder.decode("", ""))
        }
    }

    val binding by LazyUtils.lazy { RadioOptionBinding.inflate(layoutInflater) }
    var detailId: Long = 0
    var hasPendingRequest = false
    /**
     * Cleared by the first onResume, which returns before any check, so only later resumes run the
     * checks.
     */
    var skipNextResume = true
    var fromSettings = false
    var hasPermission = false
    /**
     * Set by the first real finish; later navigateOrDismiss calls return at once, so the detail
     * screen opens at most once.
     */
    var dismissed = false

    init {
        isCancelable = false
    }

    /**
     * Skips the first resume; afterwards re-reads the permission state and
     * closes the dialog once every visible option is checked.
     */
    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }

        // System check — confirm permissions at OS level
        var permissionEnabled: Boolean
        if (PermissionGuide.getInstance().needsAppGuide() &&
            PermissionGuide.getInstance().isBatteryOptimizationIgnored(requireContext())
        ) {
            binding.secondRadio.isChecked = true
            permissionEnabled = true
        } else {
            permissionEnabled = false
        }

        // Guide state check
        if (PermissionGuide.getInstance().needsAppGuide()) {
            val guide = PermissionGuide.getInstance()
            // Skipped when the app-setting guide's intent type is -1.
            if (!(guide.needsAppGuide() && guide.appSettingGuide.intentType == -1)) {
                val appSettingGuide = PermissionGuide.getInstance().appSettingGuide
                if (appSettingGuide != null && appSettingGuide.checked) {
                    binding.secondRadio.isChecked = true
                    permissionEnabled = true
                }
            }
        }
        if (PermissionGuide.getInstance().hasOverlayGuide()) {
            val overlayGuide = PermissionGuide.getInstance().overlayGuide
            if (overlayGuide != null && overlayGuide.checked) {
                binding.firstRadio.isChecked = true
                permissionEnabled = true
            }
        }

        // Check which option is visible and has state set
        if (binding.secondRadio.visibility == View.VISIBLE && binding.secondRadio.isChecked) {
            if (binding.firstRadio.visibility != View.VISIBLE || binding.firstRadio.isChecked) {
                navigateOrDismiss(permissionEnabled)
            }
        }
        if (binding.firstRadio.visibility == View.VISIBLE && binding.firstRadio.isChecked) {
            if (binding.secondRadio.visibility != View.VISIBLE || binding.secondRadio.isChecked) {
                navigateOrDismiss(permissionEnabled)
            }
        }

        // True when neither option needs action: the first hidden or already satisfied, the second
        // hidden.
        if (hasPermission && hasPendingRequest) {
            navigateOrDismiss(permissionEnabled)
        }
    }

    /**
     * A true argument defers by 200 ms and retries with false, leaving the ticked radio on screen
     * briefly. False marks the dialog dismissed, starts the detail screen unless fromSettings is
     * set, then dismisses.
     */
    fun navigateOrDismiss(permissionEnabled: Boolean) {
        if (dismissed) return
        if (permissionEnabled) {
            binding.root.postDelayed({ navigateOrDismiss(false) }, 200)
            return
        }
        dismissed = true
        if (!fromSettings) {
            StepDetailActivity.Launcher.start(requireContext(), detailId)
        }
        dismissSafely()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal
        if (!hasPermission && !hasPendingRequest) {
            navigateOrDismiss(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        detailId = arguments?.getLong(StringDecoder.decode("", ""), 0) ?: 0
        fromSettings = arguments?.getBoolean(StringDecoder.decode("", ""), false) ?: false

        binding.altOptionGroup.visibility = if (!PermissionGuide.getInstance().needsAppGuide()) {
            hasPermission = true
            View.GONE
        } else {
            // The app-setting guide's checked state starts from the current battery optimization
            // state.
            PermissionGuide.getInstance().appSettingGuide.checked =
                PermissionGuide.getInstance().isBatteryOptimizationIgnored(requireContext())
            View.VISIBLE
        }

        binding.optionGroup.visibility = if (!PermissionGuide.getInstance().hasOverlayGuide()) {
            hasPendingRequest = true
            View.GONE
        } else {
            // Overlay checked state is reset on each view creation, so its radio is ticked only
            // after a later resume sees it set.
            PermissionGuide.getInstance().overlayGuide.checked = false
            View.VISIBLE
        }

        binding.checkIcon.click(CancelClickListener(this))
        binding.topDivider.click(ApplyProtectPermissionAction(this))
        binding.bottomDivider.click(ApplyAutoPermissionAction(this))
        binding.titleText.click(ProtectOrAutoPermissionAction(this))

        // An option already satisfied at creation is ticked and counted in hasPermission.
        if (PermissionGuide.getInstance().isBatteryOptimizationIgnored(context)
        ) {
            binding.secondRadio.isChecked = true
            hasPermission = true
        }

        return binding.root
    }

}
