/*
 * Shows a full-screen bottom dialog that cannot be cancelled and sends the user to the system
 * app-details settings page for this package. A tap on the outer frame closes it, while taps on
 * the content panel are consumed so they do not reach the frame. The settings intent goes through
 * MainActivity's activityMissingActionResult launcher, so nothing is launched when the host is
 * another activity or that launcher is null.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.PermissionDialogBinding2 as DialogWhyNeedPermissionGoSystemBinding
import strings.StringDecoder
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity

class PermissionDialog : BaseBottomDialog() {
    private val binding by lazy { DialogWhyNeedPermissionGoSystemBinding.inflate(layoutInflater) }

    init {
        cancelable = false
        setFullScreen()
    }

    companion object {
        fun show(diaryDates: FragmentManager) {
            PermissionDialog().show(diaryDates)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dismissAllowingStateLoss lets this outer tap close the dialog even after the host has
        // saved its state.
        binding.rootFrame.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        binding.contentLayout.setOnClickListener {
            // consume click event
        }
        binding.allowButton.setOnSafeClickListener {
            (activity as? MainActivity)?.activityMissingActionResult?.launch(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts(StringDecoder.m("", ""), activity?.packageName, null)
                )
            )
        }
        return binding.root
    }
}
