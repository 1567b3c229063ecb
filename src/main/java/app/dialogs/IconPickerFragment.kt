/*
 * Builds the sport icon choices: one entry per sportIcons pair, whose first element must be a
 * String or the cast throws, then one default entry.
 */
package app.dialogs

import app.config.LogOptions
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class IconPickerFragment : IconSelectFragment() {
    override fun createItems(): ArrayList<LogOptions> {
        val list = ArrayList<LogOptions>()
        for (pair in sportIcons.value) {
            list.add(LogOptions(pair.first as String))
        }
        list.add(LogOptions())
        return list
    }

    override fun getItemLayoutRes(): Int = R.layout.create_sport_sel_icon_item

    override fun getPromptText(): String = getString(2131821712)
}
