package app.dialogs

import app.config.LogOptions
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class IconPickerFragment : IconSelectFragment() {
    override fun createItems(): ArrayList<LogOptions> {
        val list = ArrayList<LogOptions>()
        for (pair in sportIcons) {
            list.add(LogOptions(pair.first as String, false, 6))
        }
        list.add(LogOptions(null, true, 3))
        return list
    }

    override fun getItemLayoutRes(): Int = R.layout.create_sport_sel_icon_item

    override fun getPromptText(): String = getString(2131821712)
}
