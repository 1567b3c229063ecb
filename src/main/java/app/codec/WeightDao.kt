package app.codec

import app.model.DateStamp

/** The Room DAO of the weight records (AppDatabase.getWeightDao()), as app.prefs.WeightRepository calls it. */
interface WeightDao {
    fun findByDayTime(dayTime: Long): DateStamp?
    fun findLatestBefore(dayTime: Long): DateStamp?
    fun getLatest(): DateStamp?
    fun findLatest(): DateStamp?
    fun findStart(): DateStamp?
    fun getAll(): List<DateStamp>
    fun insert(weight: DateStamp)
    fun getWeightByTimestamp(timestamp: Long): DateStamp?
    fun deleteAll()

    fun getAllGoals(): List<DateStamp> = getAll()
}
