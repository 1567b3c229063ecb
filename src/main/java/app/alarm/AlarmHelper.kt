/*
 * Schedules one exact alarm that wakes the device at an absolute wall-clock time and fires the
 * given pending intent. It does nothing when the context or the intent is null, and it prints any
 * exception from the lookup or the scheduling call instead of throwing it.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import strings.StringDecoder

object AlarmHelper {

    val DEFAULT_FLAGS = 0

    fun setExactAlarm(
        context: Context?,
        triggerTime: Long,
        toRingIntent: PendingIntent?
    ) {
        if (context != null && toRingIntent != null) {
            try {
                val am = context.getSystemService(
                    StringDecoder.decode("", "")
                ) as AlarmManager
                // RTC_WAKEUP reads triggerTime as epoch milliseconds, and the AllowWhileIdle
                // variant lets the alarm fire during Doze.
                am.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    toRingIntent
                )
                val message = StringDecoder.decode("", "") + triggerTime
                val tag = StringDecoder.decode("", "")
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    init {
        StringDecoder.decode("", "")
    }
}
