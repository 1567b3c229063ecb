package repository

import android.content.Context
import app.codec.ItemDataAccess
import app.model.SessionRecord
import app.model.Summary
import app.model.Workout
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

/** The sports, the favourite sports and the logged sports of AppDatabase, as the backup merge reads and writes them. */
class SportRepository private constructor(context: Context) {

    val dao = Tables(AppDatabase.getInstance(context.applicationContext).getWaterDao())

    /** The sport DAO's three tables under the merge's names. */
    class Tables(private val sportDao: ItemDataAccess) {
        fun getSports(): ArrayList<Workout> = sportDao.getAllPages()

        fun insertSports(sports: List<Workout>) = sportDao.insertPageList(sports)

        fun deleteSport(name: String?) = sportDao.deleteByName(name)

        fun getFavoriteSports(): ArrayList<Summary> = sportDao.getAllTags()

        fun insertFavoriteSports(items: List<Summary>) = items.forEach { sportDao.insertTag(it) }

        fun getSessions(): ArrayList<SessionRecord> = sportDao.getAllRecords()

        fun insertSessions(records: List<SessionRecord>) = records.forEach { sportDao.insertRecord(it) }
    }

    companion object {
        @Volatile
        private var instance: SportRepository? = null

        @JvmStatic
        fun getInstance(context: Context): SportRepository = instance ?: synchronized(this) {
            instance ?: SportRepository(context).also { instance = it }
        }

        /** The sport of [list] whose key is [id]. */
        @JvmStatic
        fun findSport(id: String?, list: List<Workout>?): Workout? = list?.firstOrNull { it.primaryId == id }
    }
}
