package app.codec

import androidx.sqlite.db.SupportSQLiteQuery
import app.model.SessionRecord
import app.model.Summary
import app.model.Workout

/** The Room DAO that ItemDao implements (AppDatabase.getWaterDao()). */
interface ItemDataAccess {
    fun selectPageRange(start: Int, end: Int): ArrayList<Workout>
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
    fun insertTags(vt: ArrayList<SessionRecord>)
    fun getAllTags(): ArrayList<Summary>
    fun countAllTags(): Int
    fun deletePages()
    fun deleteAll()
}
