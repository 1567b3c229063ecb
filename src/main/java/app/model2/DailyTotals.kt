/*
 * Holds three Long totals for one meal kind, one for each TimeOption slot. getTotal and setTotal
 * map First and Second to their own fields and send every other option to the third. Equality and
 * hashing combine the kind with all three totals, and toString formats each total through
 * CalendarUtils.formatTime.
 */
package app.model2

import app.model.ui.MealType
import app.model.ui.TimeOption
import strings.StringDecoder as StringCodec
import app.util2.CalendarUtils

class DailyTotals(val kind: MealType = MealType.DEFAULT) {
    var firstTotal: Long = 0
    var secondTotal: Long = 0
    var thirdTotal: Long = 0

    /**
     * Any option that is neither First nor Second reads thirdTotal, which matches where setTotal
     * writes it.
     */
    fun getTotal(option: TimeOption): Long = when (option) {
        TimeOption.First  -> firstTotal
        TimeOption.Second -> secondTotal
        else -> thirdTotal
    }

    fun setTotal(option: TimeOption, total: Long) {
        StringCodec.decode("", "")

        when (option) {
            TimeOption.First  -> firstTotal = total
            TimeOption.Second -> secondTotal = total
            else -> thirdTotal = total
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyTotals) return false
        // The kind is compared by identity, so two totals are equal only if they hold the same
        // MealType instance.
        if (kind !== other.kind) return false
        if (firstTotal != other.firstTotal) return false
        if (secondTotal != other.secondTotal) return false
        if (thirdTotal != other.thirdTotal) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal objects always get equal hash codes.
        var result = kind.hashCode()
        result = 31 * result + firstTotal.hashCode()
        result = 31 * result + secondTotal.hashCode()
        result = 31 * result + thirdTotal.hashCode()
        return result
    }

    override fun toString(): String {
        return StringCodec.decode("", "") + CalendarUtils.formatTime(firstTotal) +
                StringCodec.decode("", "") + CalendarUtils.formatTime(secondTotal) +
                StringCodec.decode("", "") + CalendarUtils.formatTime(thirdTotal)
    }
}
