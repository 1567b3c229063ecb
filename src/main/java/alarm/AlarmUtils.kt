package alarm

/** Alarm settings the app sets at start: the screen the reminders lead to. */
object AlarmUtils {
    var mainActivityClass: Class<*>? = null
}
