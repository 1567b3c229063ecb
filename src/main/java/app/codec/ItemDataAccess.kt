/*
 * Declares the queries over three tables: sport templates, logged sports and favourites. The
 * implementation's own names come first. After them, each default method calls one of those under
 * the name callers use, so a query changes in the implementation and never in the defaults. The
 * Int pairs bound page reads, and the Long pairs bound ranges by value.
 */
package app.codec

import androidx.sqlite.db.SupportSQLiteQuery
import app.model.SessionRecord
import app.model.Summary
import app.model.Workout

/**
 * The Room DAO that ItemDao implements (AppDatabase.getWaterDao()): the sport templates (Workout), the logged
 * sports (SessionRecord) and the favourites (Summary). Its callers name some methods otherwise than ItemDao
 * does; those names hand on to ItemDao's.
 */
interface ItemDataAccess {
    fun selectPageRange(start: Int, end: Int): ArrayList<Workout>
    /**
     * Key lookups accept a null key and return null when no row matches.
     */
    fun findPageByKey(primaryId: String?): Workout?
    fun insertPages(records: ArrayList<Summary>)
    fun deleteRange(start: Long, end: Long): Int
    fun deleteByKey(id: Long, key: String?): Int
    fun getAllPages(): ArrayList<Workout>
    fun getRecord(id: Long): SessionRecord?
    fun deleteAllRecords()
    fun getRecordsRange(start: Long, end: Long): ArrayList<SessionRecord>
    fun queryPages(query: SupportSQLiteQuery): ArrayList<Workout>
    fun queryCount(query: SupportSQLiteQuery): Int
    fun getAllRecords(): ArrayList<SessionRecord>
    fun insertPageList(pages: List<Workout>)
    fun getRangeRecords(start: Int, end: Int): ArrayList<SessionRecord>
    fun countByKey(primaryId: String?): Int
    fun countPages(): Int
    fun insertRecord(record: SessionRecord)
    fun countEntries(): Int
    fun insertTag(summary: Summary)
    fun selectPageSlice(start: Int, end: Int): ArrayList<Workout>
    fun countRecords(): Int
    fun selectPagesByKeys(keys: Array<String?>): ArrayList<Workout>
    fun deleteByName(name: String?): Int
    fun selectPageSpan(start: Int, end: Int): ArrayList<Workout>
    /**
     * Takes SessionRecord rows, not Summary rows; the Summary list insert is insertPages.
     */
    fun insertTags(vt: ArrayList<SessionRecord>)
    fun getAllTags(): ArrayList<Summary>
    fun countAllTags(): Int
    fun deletePages()
    fun deleteAll()

    fun getPresetSports(start: Int, end: Int): ArrayList<Workout> = selectPageRange(start, end)
    fun getSportById(primaryId: String?): Workout? = findPageByKey(primaryId)
    /**
     * markDeleted has two overloads: a Long pair goes to deleteRange, and an id with a key goes to
     * deleteByKey. Both return the Int of the call they make.
     */
    fun markDeleted(start: Long, end: Long): Int = deleteRange(start, end)
    fun markDeleted(id: Long, key: String?): Int = deleteByKey(id, key)
    fun findRecent(id: Long): SessionRecord? = getRecord(id)
    fun querySportsBetween(start: Long, end: Long): ArrayList<SessionRecord> = getRecordsRange(start, end)
    fun searchWorkouts(query: SupportSQLiteQuery): ArrayList<Workout> = queryPages(query)
    fun countWorkouts(query: SupportSQLiteQuery): Int = queryCount(query)
    fun insertSports(pages: List<Workout>) = insertPageList(pages)
    fun getRecentSports(start: Int, end: Int): ArrayList<SessionRecord> = getRangeRecords(start, end)
    fun countFavorite(primaryId: String?): Int = countByKey(primaryId)
    fun getPresetCount(): Int = countPages()
    fun insertSport(record: SessionRecord) = insertRecord(record)
    /**
     * The personal count comes from countEntries, while getPresetCount uses countPages and
     * getRecentCount uses countRecords; each one is a separate query.
     */
    fun getPersonalCount(): Int = countEntries()
    fun insertFavorite(summary: Summary) = insertTag(summary)
    fun getPersonalSports(start: Int, end: Int): ArrayList<Workout> = selectPageSlice(start, end)
    fun getRecentCount(): Int = countRecords()
    fun getWorkoutsByNames(keys: Array<String?>): ArrayList<Workout> = selectPagesByKeys(keys)
    /**
     * Takes a name, not an id, and calls deleteByName with it.
     */
    fun deleteById(name: String?): Int = deleteByName(name)
    fun getFavoriteSports(start: Int, end: Int): ArrayList<Workout> = selectPageSpan(start, end)
    /**
     * Counts Summary rows through countAllTags, the favourites table.
     */
    fun getFavoriteCount(): Int = countAllTags()

    // Its other two tables under the names the settings page lists them by.
    fun getAllReminders(): ArrayList<Summary> = getAllTags()
    /**
     * Returns the sport templates, the same list that getAllPages gives.
     */
    fun getAllTargets(): ArrayList<Workout> = getAllPages()
}
