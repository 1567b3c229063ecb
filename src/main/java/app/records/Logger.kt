/*
 * Maps StepRecord objects to rows of the PedometerProvider content URI. Reads parse the info
 * column through toRecord, and saveRecord writes by update-then-insert. A null Context gives null,
 * an empty list or false without a query. Provider exceptions are printed and swallowed, so
 * callers see a missing record rather than a failure.
 */
package app.records

import android.content.ContentValues
import android.content.Context
import data.StepRecord
import org.json.JSONArray
import steptracker.stepcounter.pedometer.provider.PedometerProvider

/**
 * Reads and writes the step record of each day through PedometerProvider: one row a day, the
 * day key in date and the record's JSON in info.
 */
object Logger {

    @JvmStatic
    fun getRecord(context: Context?, day: Long): StepRecord? {
        if (context == null) return null
        try {
            context.contentResolver.query(
                PedometerProvider.getContentUri(context), null, "date = ?",
                arrayOf(day.toString()), null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Only the first matching row is read; if several rows share the day, the rest
                    // are ignored.
                    return toRecord(day, cursor.getString(cursor.getColumnIndexOrThrow("info")))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun load(context: Context?, day: Long): StepRecord? = getRecord(context, day)

    /** Every stored day, oldest first. */
    @JvmStatic
    fun readRecords(context: Context?): ArrayList<StepRecord> {
        val records = ArrayList<StepRecord>()
        if (context == null) return records
        try {
            context.contentResolver.query(
                PedometerProvider.getContentUri(context), null, null, null, "date asc"
            )?.use { cursor ->
                val dateIndex = cursor.getColumnIndexOrThrow("date")
                val infoIndex = cursor.getColumnIndexOrThrow("info")
                while (cursor.moveToNext()) {
                    // A row whose info is empty or the text null still yields a record, with a
                    // null JSON array. An exception part-way through ends the loop, and the rows
                    // read so far are returned.
                    records.add(toRecord(cursor.getLong(dateIndex), cursor.getString(infoIndex)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return records
    }

    /** Replaces the stored row of the record's day; false when the write fails. */
    @JvmStatic
    fun saveRecord(context: Context?, record: StepRecord): Boolean {
        if (context == null) return false
        return try {
            val uri = PedometerProvider.getContentUri(context)
            val values = ContentValues()
            values.put("date", record.day)
            values.put("info", record.toJson())
            val args = arrayOf(record.day.toString())
            // An update count of 0 means no row has this day yet, so the row is inserted; a null
            // insert URI reports false.
            if (context.contentResolver.update(uri, values, "date = ?", args) == 0) {
                context.contentResolver.insert(uri, values) != null
            } else {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun save(context: Context?, record: StepRecord): Boolean = saveRecord(context, record)

    @JvmStatic
    fun log(context: Context?, record: StepRecord): Boolean = saveRecord(context, record)

    private fun toRecord(day: Long, info: String?): StepRecord {
        // Null, empty and the literal text null are treated alike, so a record saved without JSON
        // reads back without one. Malformed JSON throws here and is caught by the calling read.
        val json = if (info.isNullOrEmpty() || info == "null") null else JSONArray(info)
        return StepRecord(day, json)
    }
}
