package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.widget.CompoundButton
import app.oldstore.SettingsStore

/** The debug screen's step switch: stores the flag that the switch shows (SettingsStore.thirtyThirdFlag). */
class DebugSwitchListener(private val activity: CCDebugActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SettingsStore.get(activity.applicationContext).thirtyThirdFlag = isChecked
    }
}
