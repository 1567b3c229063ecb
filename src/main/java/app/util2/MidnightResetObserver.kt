/*
 * Reacts to a true LiveData value by starting a step fetch for today. When AppBootstrap.enabled is
 * still false, it sets the flag and asks AppBootstrap.lazyValue for one day of steps ending at
 * today's 23:59, delivering the result to EventPostCallback. When the flag is already set, it
 * calls e1_2.o and returns. False values are ignored.
 */
package app.util2

import androidx.appcompat.widget.e1_2
import androidx.lifecycle.Observer
import app.util2.CalendarUtils
import strings.StringDecoder
import java.util.Calendar

class MidnightResetObserver : Observer<Boolean> {

    override fun onChanged(shouldUpdate: Boolean) {
        if (shouldUpdate) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")

            // After an earlier call has set enabled, later true values skip the fetch.
            if (AppBootstrap.enabled) {
                e1_2.o(
                    ""
                    , ""
                    , ""
                    , ""
                    , ""
                    , ""
                    , ""
                    , ""
                )
                return
            }
            AppBootstrap.enabled = true

            val nowMillis = System.currentTimeMillis()
            val cal = Calendar.getInstance()
            cal.timeInMillis = nowMillis
            cal.timeInMillis = nowMillis
            // Moves the same calendar day to 23:59; the SECOND 59 and MILLISECOND 999 pairs go to
            // CalendarUtils.timeOfDayMillis for the rest of the end time.
            cal.set(Calendar.HOUR_OF_DAY, 23)
            cal.set(Calendar.MINUTE, 59)
            val end = CalendarUtils.timeOfDayMillis(
                cal, Calendar.SECOND, 59,
                Calendar.MILLISECOND, 999
            )
            AppBootstrap.lazyValue.value.fetchSteps(
                day = end,
                countDay = 1,
                keepAlive = true,
                callback = EventPostCallback()
            )
        }
    }
}
