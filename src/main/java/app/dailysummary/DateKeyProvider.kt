/*
 * Supplies the water holder's fragment selected date on each call, returning 0 when reading it
 * throws.
 */
package app.dailysummary

class DateKeyProvider(val holder: WaterItemHolder) : Function0<Long> {

    override fun invoke(): Long {
        val holder = holder
        var fasting = 0L
        try {
            fasting = holder.fragment.selectedDate
        } catch (e: Exception) {
        }
        return fasting
    }
}
