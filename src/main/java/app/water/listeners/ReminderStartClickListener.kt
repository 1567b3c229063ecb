package app.water.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.DrinkReminderActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** "Drink" button of the drink reminder popup: opens the water screen, which adds a cup, and closes the popup. */
class ReminderStartClickListener(
    private val button: View,
    private val activity: DrinkReminderActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        button.isEnabled = false
        WaterActivity.start(activity, 3, pendingAdd = true)
        activity.finish()
    }
}
