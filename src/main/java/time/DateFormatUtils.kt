package time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day of a time as text, for telling whether two times fall on the same day. */
object DateFormatUtils {
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
}
