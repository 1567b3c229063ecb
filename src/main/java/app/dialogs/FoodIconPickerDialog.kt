/*
 * Icon-selection sheet for foods. It lists one LogOptions per inherited foodIcons entry, built
 * from each pair's first element, then appends a trailing default LogOptions, and supplies its
 * item layout and prompt text.
 */
package app.dialogs

import app.config.LogOptions
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class FoodIconPickerDialog : IconSelectFragment() {

    override fun createItems(): ArrayList<LogOptions> {
        val list = ArrayList<LogOptions>()

        foodIcons.value.forEach {
            list.add(LogOptions(it.first))
        }
        list.add(LogOptions())
        return list
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.create_food_sel_icon_item
    }

    override fun getPromptText(): String {
        return getString(R.string.select_food_icon_title)
    }
}
