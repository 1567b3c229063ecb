package alarm

import app.alarm.DrinkReminderManager
import java.util.TimerTask

/** Run shortly after start when a drink reminder came due while the app was not running: shows it now. */
class DrinkReminderTask(private val scheduler: DrinkReminderManager) : TimerTask() {
    override fun run() {
        DrinkReminderManager.onAlarmFired(scheduler)
    }
}
