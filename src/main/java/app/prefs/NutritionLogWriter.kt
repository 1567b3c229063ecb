/*
 * Callback that saves a weight only when it is given a null DateStamp; a non-null item does
 * nothing. The weight comes from ref, the date is the yyyymmdd form of
 * CalendarUtils.startOfDayUtc(null), and the unit comes from mealType.
 */
package app.prefs

import app.model.DateStamp
import app.model.ui.UnitSystem2
import app.util2.CalendarUtils
import kotlin.jvm.internal.Ref.FloatRef

class NutritionLogWriter(
    private val repository: WeightRepository,
    private val ref: FloatRef,
    private val mealType: Int
) : (DateStamp?) -> Unit {
    override fun invoke(item: DateStamp?) {
        if (item == null) {
            val calendar = CalendarUtils.getCalendar(CalendarUtils.startOfDayUtc(null), true)
            val dateString = CalendarUtils.calendarToYyyymmdd(calendar)
            // ref is read at call time, so a value changed after construction is still the one
            // saved.
            val weight = ref.element
            repository.addOrUpdateUserWeight(dateString, weight, UnitSystem2.Companion.fromValue(mealType), null)
        }
    }
}
