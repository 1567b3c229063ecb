package steptracker.stepcounter.pedometer.stepservice

import android.content.Context
import app.time.LazyUtils
import data.StepRecord

/**
 * Container of the soft steps counted while the screen is off, one StepRecord per day, until
 * CounterService.processScreenOffSteps weighs them against the hardware counter.
 */
class AdManager() {

    val records = ArrayList<StepRecord>()

    /** Starts the container with an empty record of the day of [startTime]. */
    constructor(startTime: Long) : this() {
        records.add(StepRecord(startTime))
    }

    fun addSteps(context: Context, time: Long, delta: Int, timeSpan: Int) {
        val day = LazyUtils.dayStart(time)
        var record = records.firstOrNull { it.day == day }
        if (record == null) {
            record = StepRecord(time)
            records.add(record)
        }
        record.addSteps(context, time, delta, timeSpan)
    }

    /** "day,encoded,day,encoded…", as CounterService reads it back from step_info_container. */
    fun encode(): String {
        val parts = ArrayList<String>()
        for (record in records) {
            val encoded = record.encode() ?: continue
            parts.add(record.day.toString())
            parts.add(encoded.replace("\n", ""))
        }
        return parts.joinToString(",")
    }
}
