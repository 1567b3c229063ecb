/*
 * A bottom sheet on the privacy screen whose clearAllData clears shared preference files named
 * from the package name plus decoded suffixes and resets ConsentManager. It then shows a progress
 * dialog and branches on ConsentManager.consentObtained. If consent is already present, both
 * dialogs close and SwitchRunnable(this, 2) is posted. Otherwise consent is requested again, and a
 * listener either posts the same runnable or shows a network-failure toast.
 */
package app.dialogs

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import strings.StringDecoder
import app.tasks.SwitchRunnable
import app.util2.AppUtils
import app.util2.ConsentManager
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PrivacyActivity

class ClearDataDialog(private val activity: PrivacyActivity, val style: Int) : BottomSheetDialog(activity) {

    /** The screen the dialog clears the data from (app.tasks.SwitchRunnable kind 2 restarts the app from it). */
    val hostActivity: PrivacyActivity get() = activity

    fun clearAllData() {
        // This file handle is taken first but is cleared only after AppUtils has cleared the two
        // other files.
        val sharedPreferences = activity.getSharedPreferences(
            activity.packageName + StringDecoder.decode("", ""),
            Context.MODE_PRIVATE
        )
        val firstPrefsName = activity.packageName + StringDecoder.decode("", "")
        val secondPrefsName = activity.packageName + StringDecoder.decode("", "")
        AppUtils.clearSharedPreferences(activity, firstPrefsName, secondPrefsName)

        sharedPreferences.edit().clear().apply()
        ConsentManager.reset(activity, StringDecoder.decode("", ""))

        // The user cannot dismiss this dialog, so it stays up until one of the branches below
        // dismisses it.
        val dialog = ProgressDialog(activity)
        dialog.setMessage(activity.getString(R.string.setting_clear_data))

        dialog.setCancelable(false)

        dialog.show()

        // already obtained
        if (ConsentManager.consentObtained) {
            dialog.dismiss()
            dismiss()

            // The 400 ms delay on the main looper runs the switch only after both dialogs have
            // been asked to dismiss.
            Handler(Looper.getMainLooper()).postDelayed(SwitchRunnable(this, 2), 400L)

            return
        }

        // request consent
        ConsentManager.initConsent(activity)

        // This assignment replaces any listener already held by ConsentManager, and its onResult
        // decides between the delayed switch and the toast.
        ConsentManager.listener = object : ConsentManager.ConsentListener {
            override fun onResult(canRequestAds: Boolean) {
                try {
                    dialog.dismiss()
                    this@ClearDataDialog.dismiss()

                    if (canRequestAds) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            SwitchRunnable(this@ClearDataDialog, 2),
                            400L
                        )
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.reg_export_failed_check_network),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    // Any exception from dismissing, posting or showing the toast is printed and
                    // swallowed, so the callback never propagates it.
                    e.printStackTrace()
                }
            }
        }
    }
}
