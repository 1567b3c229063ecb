/*
 * Bottom sheet for picking the weight logged on one day, using a whole-value picker and a decimal
 * picker. onCreateView hides the root, reads the weight unit and calls loadEntry. loadEntry
 * fetches that day's entry on a coroutine; its callback fills the pickers, date label and click
 * handlers, then makes the root visible. currentValue is kept in the metric unit: imperial display
 * converts it with kgToPounds, and WeightValueListener converts scrolled pounds back.
 * populateRange and disableDecimalPicker reshape the decimal picker as the whole value reaches
 * either end.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.NumberPickerSheetBinding
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.clicks.ActionClickListener
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.UserWeightByTimestampFetch
import app.prefs.WeightRepository
import app.ui.callback.DispatchingClickListener
import app.util2.CalendarUtils
import app.coroutines.CoroutineUtils
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

class WeightPickerDialog() : BaseBottomDialog() {

    var unit: UnitSystem2 = UnitSystem2.METRIC
    /**
     * Weight in the metric unit; in imperial mode WeightValueListener writes it back after
     * converting from pounds.
     */
    var currentValue: Float = 0f
    var pendingValue: Float = 0f
    /**
     * Day to show; 0 means today and is replaced with the current time inside loadEntry.
     */
    var dateMillis: Long = 0L

    val binding: NumberPickerSheetBinding by lazy {
        DataBindingUtil.inflate<NumberPickerSheetBinding>(
            layoutInflater,
            R.layout.layout_dialog_calorie_double_picker_with_change_unit,
            null,
            false
        )
    }

    var callback: SelectionCallback? = null

    /**
     * Secondary constructor used by newInstance; the no-arg constructor leaves callback null and
     * dateMillis at 0.
     */
    constructor(dateMillis: Long, callback: SelectionCallback) : this() {
        this.callback = callback
        this.dateMillis = dateMillis
    }

    fun interface SelectionCallback {
        fun onSelected(unit: UnitSystem2, value: Float, dateMillis: Long)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.titleView.setOnClickListener(
            ClickDispatcher2(this, 16)
        )

        setCancelable(true)

        val context = activity

        if (context != null) {
            // Kept transparent until loadEntry's callback has filled the pickers, so the sheet
            // never shows them empty.
            binding.root.alpha = 0f

            unit = AppSettings.getInstance(context).getWeightUnit()
            loadEntry(context)
        }

        return binding.root
    }

    fun loadEntry(context: Context) {
        // Returns when the fragment is detached; the fetch callback checks again because it runs
        // later.
        if (!isAdded) return

        val c = CalendarUtils.getCalendar(dateMillis, true)
        val timestamp = CalendarUtils.calendarToYyyymmdd(c)
        val repo = WeightRepository.getInstance(context)

        CoroutineUtils.launch(GlobalScope, null, UserWeightByTimestampFetch(timestamp, repo, null) { saved ->
            currentValue = saved?.weight
                ?: AppSettings.getInstance(context).getCurrentWeight(true)
            if (!isAdded) return@UserWeightByTimestampFetch

            val refs = binding.firstGroup.referencedIds
            for (id in refs) {
                binding.root.findViewById<View>(id)
                    .setOnClickListener(ActionClickListener(this, 17))
            }

            binding.valueView.text = getString(2131822234)

            if (dateMillis == 0L) {
                dateMillis = System.currentTimeMillis()
            }

            val cal = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("")
                dateMillis?.let { timeInMillis = it }
            }

            val year = cal.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so 1 is added; month and day are then zero-padded into
            // two-digit month/day/year text.
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)

            val monthFmt =
                if (month < 10) "0$month"
                else month.toString()

            val dayFmt =
                if (day < 10) "0$day"
                else day.toString()

            binding.subtitleView.text = "$monthFmt/$dayFmt/$year"

            binding.titleView.setOnClickListener(
                DispatchingClickListener(this, 15)
            )
            binding.captionView.setOnClickListener(
                ClickDispatcher3(this, 14)
            )

            pendingValue = currentValue

            val list = mutableListOf<String>()

            val whole = pendingValue.toInt()
            // Rounding absorbs float error: 70.3 times 10 is slightly below 703, so the raw
            // difference is about 2.9999 and rounds back to 3.
            val tenth =
                TextViewUtils.roundFloat((pendingValue * 10) - (whole * 10), 1).toInt()

            var intValue = whole
            var decimal = tenth

            if (unit == UnitSystem2.IMPERIAL && context != null) {
                val weight = currentValue
                // Weights at the metric maximum map to the top of the pound range
                val lbs = if (weight >= 250.0f) 551.1f
                else WeightUnits.kgToPounds(0, weight.toDouble()).toFloat()
                // Formatting to one decimal first keeps intValue and decimal consistent with the
                // displayed pounds; for example "154.3" gives 154 and 3.
                val text = TextViewUtils.formatOneDecimal(lbs)
                intValue = text.toFloat().toInt()
                decimal =
                    TextViewUtils.roundFloat((text.toFloat() - intValue) * 10f, 1)
                        .toInt()
            }

            // Carries when rounding reaches a full unit: 70.999 yields decimal 10 and becomes 71
            // and 0.
            if (decimal == 10) {
                intValue += 1
                decimal = 0
            }

            var selectedIndex = 0

            if (unit == UnitSystem2.METRIC) {
                // Whole kilograms run from 20 to 250; the index is intValue minus 20, and a value
                // outside the range leaves the index at 0.
                for (i in 20..250) {
                    if (intValue == i) selectedIndex = list.size
                    list.add(i.toString())
                }

                binding.firstPicker.stopScrolling()
                val arr = list.toTypedArray()
                binding.firstPicker.apply {
                    displayedValues = arr
                    minValue = 0
                    maxValue = arr.size - 1
                }
                binding.firstPicker.setValue(selectedIndex)
                binding.actionView.text = getString(2131821291)
                binding.hintView.text = getString(2131821292)

                // At 250 the decimal picker collapses to index 0, so no fraction can be added to
                // the maximum.
                if (intValue == list.last().toInt()) {
                    disableDecimalPicker()
                } else {
                    populateRange(0, 9)
                }

            } else {
                // Whole pounds run from 44 to 551, matching the 551.1 cap used for weights at the
                // metric maximum.
                for (i in 44..551) {
                    if (intValue == i) selectedIndex = list.size
                    list.add(i.toString())
                }

                binding.firstPicker.stopScrolling()
                val arr = list.toTypedArray()
                binding.firstPicker.apply {
                    displayedValues = arr
                    minValue = 0
                    maxValue = arr.size - 1
                }
                binding.firstPicker.setValue(selectedIndex)
                binding.actionView.text = getString(2131821311)
                binding.hintView.text =
                    getString(2131821743)

                when (selectedIndex) {
                    binding.firstPicker.minValue -> {
                        populateRange(1, 9)
                        // The lowest whole value only offers decimals 1..9, so shift the index down
                        var clamp = 0
                        // Maps digit d to index d minus 1 in the 1..9 list; decimal 0 matches
                        // nothing, stays at index 0 and so shows 1.
                        for (i in 1..9) {
                            if (decimal == i) {
                                clamp = i - 1
                                break
                            }
                        }
                        decimal = clamp
                    }

                    binding.firstPicker.maxValue -> {
                        // At 551 only decimals 0 and 1 are offered, so the top of the range reads
                        // 551.1 at most.
                        populateRange(0, 1)
                    }

                    else -> populateRange(0, 9)
                }
            }

            // Sets an index, not a digit; it equals the digit in the 0..9 ranges and was shifted
            // above for the 1..9 range.
            binding.secondPicker.value = decimal

            binding.firstGroup.visibility = View.VISIBLE
            binding.secondGroup.visibility = View.INVISIBLE

            (binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                resources.getDimension(R.dimen.dp_50).toInt()
            // Scrolling the whole-value picker lets WeightValueListener reshape the decimal range
            // and recompute both stored values.
            binding.firstPicker.setOnValueChangeListenerInScrolling(
                WeightValueListener(this)

            )
            binding.secondPicker.setOnValueChangeListenerInScrolling(
                CalorieValueListener(this)

            )
            binding.root.alpha = 1f
        }, 3)
    }

    /**
     * Fills the decimal picker with start..end as text, so index i shows start + i; for example
     * populateRange(1, 9) shows 1 at index 0.
     */
    fun populateRange(start: Int, end: Int) {
        val list = mutableListOf<String>()
        for (i in start..end) {
            list.add(i.toString())
        }

        binding.secondPicker.setRecyclable(true)
        binding.secondPicker.stopScrolling()
        val arr = list.toTypedArray()

        binding.secondPicker.apply {
            displayedValues = arr
            minValue = 0
            maxValue = arr.size - 1
        }
    }

    /**
     * Collapses the decimal picker to the single index 0, used when the whole value sits at the
     * metric maximum.
     */
    fun disableDecimalPicker() {
        binding.secondPicker.stopScrolling()
        binding.secondPicker.reset()
        binding.secondPicker.apply {
            setRecyclable(false)
            minValue = 0
            maxValue = 0
            setMinValueShow(0)
        }
    }

    companion object Factory {
        fun newInstance(
            dateMillis: Long,
            callback: SelectionCallback
        ): WeightPickerDialog {
            return WeightPickerDialog(dateMillis, callback)
        }
    }
}
