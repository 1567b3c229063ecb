package app.resources

import android.content.Context
import kotlin.random.Random

/**
 * One kind of reminder notification, by its id: the sets of title and message strings it picks from
 * and, for the reminders that are scheduled, whether it is on and when it fires.
 */
abstract class ResourceProvider(@JvmField val id: Int) {

    /** Cleared once the notification of this kind was shown from the debug screen. */
    @JvmField
    var enabled = true

    abstract fun getTitleIds(): Array<Int>

    abstract fun getMessageIds(): Array<Int>

    /** Whether the user switched the reminder on; the meal reminders override it. */
    open fun isSwitchedOn(): Boolean = false

    /** When the reminder fires today, in millis. */
    open fun timeMillis(): Long = 0L

    /** A message and a title picked from the sets, formatted with [segments]: `[message, title]`. */
    fun labels(context: Context, segments: Array<out Any>): Array<String> {
        val titles = getTitleIds()
        val messages = getMessageIds()
        val title = context.getString(titles[Random.nextInt(titles.size)], *segments)
        val message = context.getString(messages[Random.nextInt(messages.size)], *segments)
        return arrayOf(message, title)
    }
}
