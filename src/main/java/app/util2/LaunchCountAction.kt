/*
 * When invoked, marks the shared flag as run and adds one to the stored rate-shown count. The
 * rating dialog is shown with ChartConfig.DEFAULT only if a decoded text equals
 * PrefsKeys.keyPrefix and RateDialogBase does not report the activity as unavailable. Otherwise
 * onDone runs at once.
 */
package app.util2

import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import app.model.ui.ChartConfig
import app.prefs.Settings2
import rating.RateDialogBase

class LaunchCountAction(
  private val ranFlag: Ref.BooleanRef,
  private val activity: AppCompatActivity,
  private val onDone: () -> Unit
) : () -> Unit {
  override fun invoke() {
    ranFlag.element = true
    Settings2.getInstance(activity).rateShownCount = Settings2.getInstance(activity).rateShownCount + 1

    StringDecoder.decode("", "")
    val p = StringDecoder.decode("", "")

    if (p == PrefsKeys.keyPrefix &&
      !RateDialogBase.isUnavailable(activity)
    ) {
      // onDone goes to the dialog here, and the return keeps it from also running directly below.
      RatingDialogs.showRatingDialog(activity, ChartConfig.DEFAULT, onDone)
      return
    }
    onDone()
  }
}
