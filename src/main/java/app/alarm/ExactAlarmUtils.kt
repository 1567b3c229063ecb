/*
 * Gathers the helpers behind exact-alarm reminders. They check whether exact alarms may be
 * scheduled and send the user to the permission screen when they may not. They also turn an hour
 * and minute into a timestamp, move a timestamp one day on, and pick the reminder's title and text
 * resources. canScheduleExactAlarms2 is the shared platform check behind both isExactAlarmEnabled
 * and requestExactAlarmPermission.
 */
package app.alarm

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.dispatch.PermissionChecker
import app.prefs.Settings2
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import strings.StringDecoder
import java.util.Calendar

object ExactAlarmUtils {

    /**
     * Returns true only when three checks all pass: the platform allows exact alarms,
     * PermissionChecker reports granted, and the saved alarm mode equals 2. Any failing check
     * gives false.
     */
    fun isExactAlarmEnabled(context: Context): Boolean {
        if (canScheduleExactAlarms2(context)) {
            StringDecoder.decode("", "")
            if (PermissionChecker(context).isGranted()) {
                return Settings2.getInstance(context).getAlarmMode() == 2
            }
        }
        return false
    }

    init {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    // The reminder's title and text: the strings the drink reminder already shows.
    val timeSlots: ArrayList<Pair<Int, Int>> = arrayListOf(Pair(R.string.wt_water_reminder2, R.string.add_a_water))

    /**
     * timeSlots holds one pair, so this returns that pair unless entries have been added to the
     * list first.
     */
    fun pickRandomTimeSlot(): Pair<Int, Int> {
        return timeSlots.random()
    }

    /**
     * The calendar keeps today's date and the default time zone, so the hour and minute may
     * already have passed: 07:30 asked at 09:00 lies earlier today. Seconds and milliseconds are
     * handed to CalendarUtils with 0.
     */
    fun timeToMillis(hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        return CalendarUtils.setFieldsAndGetMillis(
            calendar,
            Calendar.SECOND,
            0,
            Calendar.MILLISECOND,
            0
        )
    }

    /**
     * Adding one DAY_OF_YEAR keeps the wall-clock time and rolls over month and year ends, so Dec
     * 31 at 08:00 becomes Jan 1 at 08:00. Across a daylight-saving change, the step can be 23 or
     * 25 hours.
     */
    fun nextDayMillis(baseMillis: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = baseMillis
            add(Calendar.DAY_OF_YEAR, 1)
        }
        return calendar.timeInMillis
    }

    /**
     * Below Android 12 (S) there is no exact-alarm permission, so the answer is true. From S on,
     * AlarmManager decides.
     */
    fun canScheduleExactAlarms2(context: Context): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val alarmManager = context.getSystemService(StringDecoder.decode("", "")) as AlarmManager
            return alarmManager.canScheduleExactAlarms()
        }
        return true
    }

    /**
     * Returns true if exact alarms may already be scheduled; otherwise opens the
     * system settings screen for the permission and returns false.
     */
    fun requestExactAlarmPermission(context: Context): Boolean {
        if (canScheduleExactAlarms2(context)) return true

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            try {
                // The intent's data is a URI that ends in this app's package name.
                val intent = Intent(
                    StringDecoder.decode("", ""),
                    Uri.parse(StringDecoder.decode("", "") + context.packageName)
                )
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // False is returned even when the settings screen opened, since nothing has been granted
        // yet, so callers must check again later.
        return false
    }

    // Removes version-dependent substrings from the text on older Android releases.
    fun sanitizeText(text: String): String {
        StringDecoder.decode("", "")
        val brevity = Build.VERSION.SDK_INT
        // Only the first matching check leads to a replacement. Below O, all five checks can
        // apply. From O up to P only the last two apply, and on P and Q only the last one does.
        // Above Q the text is returned unchanged.
        if (brevity < Build.VERSION_CODES.O) {
            if (text.contains(StringDecoder.decode("", ""))) {
                return text.replace(StringDecoder.decode("Z_Dapao=", ""), "")
            }
            if (text.contains(StringDecoder.decode("", ""))) {
                return text.replace(StringDecoder.decode("", ""), "")
            }
            if (text.contains(StringDecoder.decode("", ""))) {
                return text.replace(StringDecoder.decode("", ""), "")
            }
        }
        if (brevity < Build.VERSION_CODES.P && text.contains(StringDecoder.decode("", ""))) {
            return text.replace(StringDecoder.decode("", ""), "")
        }
        return if (brevity <= Build.VERSION_CODES.Q && text.contains(StringDecoder.decode("", ""))) {
            text.replace(StringDecoder.decode("", ""), "")
        } else {
            text
        }
    }

    var activityClass: Class<out androidx.appcompat.app.AppCompatActivity>? = null

}
