/*
 * Bottom date picker that opens on a stored timestamp, reports each date change through onDateSet
 * and closes itself through DateChangedListener. The secondary constructor fills the same mutable
 * fields that a no-argument instance leaves at their defaults. An instance built without it starts
 * at the current time and has no callback. The picker's upper bound is the current instant, and
 * its lower bound is January 1 of either a fixed year or the year ten years back.
 */
package app.dialogs

import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.DatePickerBinding
import app.util2.CalendarUtils
import java.util.Calendar
import java.util.Locale

class CalorieDatePickerDialog() : BaseBottomDialog() {
    /**
     * Zero means unset, and onCreateView replaces it with the current time.
     */
    var timestamp = 0L
    var limitToTenYears = false
    var onDateSet: ((year: Int, month: Int, dayOfMonth: Int) -> Unit)? = null
    /**
     * When true, the fields are read from a default Calendar. When false, the timestamp goes
     * through CalendarUtils' yyyymmdd round trip first.
     */
    var useRawDate = false

    /**
     * Inflated lazily and only once from the fragment's layoutInflater, so the container passed to
     * onCreateView is ignored and every call returns the same root.
     */
    val binding by lazy { DatePickerBinding.inflate(layoutInflater) }

    constructor(
        timestamp: Long,
        limitToTenYears: Boolean,
        useRawDate: Boolean,
        onDateSet: ((year: Int, month: Int, dayOfMonth: Int) -> Unit)?
   ): this() {
        this.timestamp = timestamp
        this.limitToTenYears = limitToTenYears
        this.onDateSet = onDateSet
        this.useRawDate = useRawDate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if(isAdded) {
            // Sets English on the picker resources' configuration object. On API 24 and above, the
            // locale list is also replaced with English alone.
            binding.datePicker.resources.configuration.setLocale(Locale.ENGLISH)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.datePicker.resources.configuration.setLocales(LocaleList(Locale.ENGLISH))
            }
            context?.let {
                if (timestamp == 0L) {
                    timestamp = System.currentTimeMillis()
                }
                val lastLong = timestamp
                // Both branches give year, zero-based month and day. For example, a timestamp on
                // the 5th of March gives [year, 2, 5], the month form DatePicker.init takes.
                val dateList = if(useRawDate)
                    Calendar.getInstance().let {
                        it.timeInMillis = lastLong
                        object : ArrayList<Int>() {
                            init {
                                add(it.get(Calendar.YEAR))
                                add(it.get(Calendar.MONTH))
                                add(it.get(Calendar.DAY_OF_MONTH))
                            }
                        }
                    }
                else CalendarUtils.yyyymmddToCalendarUtc(
                    CalendarUtils.calendarToYyyymmdd(CalendarUtils.getCalendar(lastLong, true))
                ).let {
                        object : ArrayList<Int>() {
                            init {
                                add(it.get(Calendar.YEAR))
                                add(it.get(Calendar.MONTH))
                                add(it.get(Calendar.DAY_OF_MONTH))
                            }
                        }
                }
                binding.datePicker.init(
                    dateList[0],
                    dateList[1],
                    dateList[2], DateChangedListener(this)
                )
                // The upper bound is now, so dates after today cannot be picked.
                binding.datePicker.maxDate = Calendar.getInstance().timeInMillis

                val today = CalendarUtils.getCalendar(System.currentTimeMillis(), true)
                // With limitToTenYears, a current year Y gives Y minus 10 as the earliest year.
                // Otherwise the earliest year is the fixed 1924, with month argument 0 and day 1.
                val minYear = if(limitToTenYears) today.get(Calendar.YEAR) - 10 else 1924
                binding.datePicker.minDate = CalendarUtils.dateToMillis(minYear, 0, 1)
            }
        }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        return binding.root
    }

    companion object
}
