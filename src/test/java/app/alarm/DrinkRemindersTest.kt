/*
 * Checks the water reminder popup's subtitle and two ExactAlarmUtils time helpers. timeToMillis
 * gives today's given hour and minute with seconds and milliseconds at zero. nextDayMillis moves a
 * time on by one calendar day.
 */
package app.alarm

import android.app.Application
import android.widget.TextView
import java.util.Calendar
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.DrinkReminderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrinkRemindersTest {
    @Test
    fun reminderPopupShowsTheReminderText() {
        // Only create() runs, so the layout is set without the popup being resumed.
        val popup = Robolectric.buildActivity(DrinkReminderActivity::class.java).create().get()
        assertEquals(popup.getString(R.string.add_a_water), popup.findViewById<TextView>(R.id.wt_alert_subtitle).text.toString())
    }

    @Test
    fun reminderWindowEndsAreTodaysMinuteAndMoveOnByADay() {
        val end = ExactAlarmUtils.timeToMillis(22, 30)
        val calendar = Calendar.getInstance().apply { timeInMillis = end }
        assertEquals(22, calendar.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, calendar.get(Calendar.MINUTE))
        // A remainder of zero modulo 60000 shows that the seconds and milliseconds are cleared.
        assertEquals(0L, end % 60000L)
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), calendar.get(Calendar.DAY_OF_YEAR))
        // Adding one calendar day, rather than a fixed 86,400,000 ms, means nextDayMillis must
        // agree with calendar arithmetic even on a day of a clock change.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        assertEquals(calendar.timeInMillis, ExactAlarmUtils.nextDayMillis(end))
    }
}
