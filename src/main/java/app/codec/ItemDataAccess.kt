package app.codec

import androidx.sqlite.db.SupportSQLiteQuery
import app.model.SessionRecord
import app.model.Summary
import app.model.Workout

/** The Room DAO that ItemDao implements (AppDatabase.getWaterDao()). */
interface ItemDataAccess {
    fun getPresetSports(start: Int, end: Int): ArrayList<Workout>
    fun getSportById(primaryId: String?): Workout?
    fun insertPages(records: ArrayList<Summary>)
    fun markDeleted(start: Long, end: Long): Int
    fun markDeleted(id: Long, key: String?): Int
    fun getAllPages(): ArrayList<Workout>
    fun findRecent(id: Long): SessionRecord?
    fun deleteAllRecords()
    fun querySportsBetween(start: Long, end: Long): ArrayList<SessionRecord>
    fun searchWorkouts(query: SupportSQLiteQuery): ArrayList<Workout>
    fun countWorkouts(query: SupportSQLiteQuery): Int
    fun getAllRecords(): ArrayList<SessionRecord>
    fun insertSports(pages: List<Workout>)
    fun getRecentSports(start: Int, end: Int): ArrayList<SessionRecord>
    fun countFavorite(primaryId: String?): Int
    fun getPresetCount(): Int
    fun insertSport(record: SessionRecord)
    fun getPersonalCount(): Int
    fun insertFavorite(summary: Summary)
    fun getPersonalSports(start: Int, end: Int): ArrayList<Workout>
    fun getRecentCount(): Int
    fun getWorkoutsByNames(keys: Array<String>): ArrayList<Workout>
    fun deleteById(name: String?): Int
    fun getFavoriteSports(start: Int, end: Int): ArrayList<Workout>
    fun insertTags(vt: ArrayList<SessionRecord>)
    fun getAllTags(): ArrayList<Summary>
    fun getFavoriteCount(): Int
    fun deletePages()
    fun deleteAll()
}
