package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.widget.CompoundButton
import app.oldstore.SettingsStore

/** The IAP debug screen's switch: stores the flag that it shows (SettingsStore.iapDebugFlag). */
class ToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SettingsStore.getInstance(buttonView.context.applicationContext).iapDebugFlag = isChecked
    }
}
