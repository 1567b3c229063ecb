/*
 * Receives a goal weight and compares it with the presenter's stored state: the held date stamps
 * become weight entries, which are checked alongside the unit, the mode and that value. When all
 * of them match, it only moves the selected date and redraws the chart data the presenter already
 * has. Otherwise it writes the new records, mode, unit and value onto the presenter, resets zoom
 * and asks BodyDataChartData to build fresh chart data. The presenter comes from the holder's lazy
 * property, so every invocation reads and changes the same presenter state.
 */
package app.dailysummary

import android.app.Activity
import androidx.appcompat.widget.e1_2
import androidx.fragment.app.FragmentActivity
import app.model.DateStamp
import app.model.ui.ChartConfig
import app.prefs.AppSettings
import app.weightchart.BodyDataChartData
import app.weightchart.ChartDataUpdater
import data.WeightEntry
import app.chart.ChartMode

/**
 * A timestamp of -1 means keep the presenter's current selected date as the chart target; any
 * other value is used as the target directly.
 */
internal class SyncAction(
    private val owner: WeightItemHolder,
    activity: FragmentActivity,
    private val entries: java.util.ArrayList<DateStamp>,
    private val timestamp: Long
) : (Float) -> Unit {

    private val activity: Activity = activity

    override fun invoke(value: Float) {
        // Memoized property reference - computed once, cached in lazy delegate
        val presenter = owner.presenterLazy.value

        val config = ChartConfig.DEFAULT
        val currentUnit = AppSettings.getInstance(activity).unitSystem()
        val currentMode = ChartMode.INDIVIDUAL

        // Convert DateStamps to WeightEntries
        val targetEntries = ArrayList<WeightEntry>(entries.size)
        for (dateStamp in entries) {
            val millis = dateStamp.toMillis(true)
            targetEntries.add(WeightEntry(millis, dateStamp.weight))
        }
        // list2 is a copy of targetEntries, and it is the list that is compared and stored on the
        // presenter.
        val list2 = ArrayList(targetEntries)

        // True when unit, goal weight, mode and all entries are unchanged
        val isSame = run {
            val unitMatch = presenter.unitSystem.id == currentUnit.id
            val goalWeightMatch = presenter.reminderWeight == value
            val modeMatch = presenter.mode.id == currentMode.id

            val match = unitMatch && goalWeightMatch && modeMatch

            // Null or empty stored records always count as changed, even when the new list is
            // empty too, so the first call always takes the rebuild path.
            if (match && !presenter.weightRecords.isNullOrEmpty()) {
                // Check sizes match
                val size1 = presenter.weightRecords!!.size
                val size2 = list2.size
                if (size1 == size2) {
                    var i = 0
                    var allMatch = true

                    // Entries are compared position by position, so the same entries in a
                    // different order count as changed; both weight and updateTime must be equal.
                    for (entry2 in list2) {
                        val entry1 = presenter.weightRecords!![i]

                        if (entry1.weight != entry2.weight || entry1.updateTime != entry2.updateTime) {
                            allMatch = false
                            break
                        }
                        i++
                    }

                    allMatch
                } else {
                    false
                }
            } else {
                false
            }
        }

        if (isSame) {
            var result: Long? = timestamp
            if (timestamp == -1L) {
                result = presenter.selectedDate
            }
            presenter.selectedDate = timestamp

            val existingData = presenter.chartData
            // With no cached chart data there is nothing to redraw, and only the selected date
            // changes.
            if (existingData != null) {
                presenter.resetZoom()
                presenter.updateChart(existingData, presenter.getMarkerDate(false), result)
            }
            e1_2.o(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        } else {
            // The marker date is read before the records, mode and unit are replaced, so the
            // updater is anchored to the chart as it was shown before this change.
            val currentAnchor = presenter.getMarkerDate(false)
            presenter.weightRecords = list2
            presenter.mode = currentMode
            presenter.unitSystem = currentUnit
            presenter.reminderWeight = value
            var result: Long? = timestamp
            if (timestamp == -1L) {
                result = presenter.selectedDate
            }
            presenter.selectedDate = timestamp

            presenter.resetZoom()

            // ChartDataUpdater carries the config, the previous anchor and the target date for
            // applying the built data back onto the presenter.
            BodyDataChartData.create2(
                presenter.context,
                currentUnit,
                currentMode,
                list2,
                presenter.dataSource,
                ChartDataUpdater(presenter, config, currentAnchor, result)
            )
        }
    }
}
