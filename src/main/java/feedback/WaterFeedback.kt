package feedback

import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants

/** The tap the user feels and hears when a cup of water is added. */
object WaterFeedback {
    @JvmStatic
    fun playFeedback(activity: Activity) {
        val view = activity.window?.decorView ?: return
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        view.playSoundEffect(SoundEffectConstants.CLICK)
    }
}
