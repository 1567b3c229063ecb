/*
 * A workout record that stores its start and end times as epoch milliseconds and prints them as
 * readable dates.
 */
package googlefit

import java.text.SimpleDateFormat
import java.util.Date
import locale.SupportedLocales

/**
 * An id of -1 and times of 0 are the defaults used until real values are assigned.
 */
data class GoogleFitWorkout(var id : Long = -1L,
                            var startTime : Long = 0L,
                            var endTime : Long = 0L,
                            var calories : Double = 0.0,
                            var fitName:String? = null,
                            var fitType:String? = null){

    override fun toString(): String {
        // Dates are formatted in the JVM's default time zone, so the same millisecond value can
        // print differently on devices set to other zones.
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", SupportedLocales.defaultLocale)
        val date = Date()

        // The same Date object is reused for both times by resetting its millisecond value.
        date.time = startTime
        val st = fmt.format(date)

        date.time = endTime
        val et = fmt.format(date)

        return "GoogleFitWorkout(id=$id, startTime=$st, endTime=$et, calories=$calories, fitName=$fitName, fitType=$fitType)"
    }


}
