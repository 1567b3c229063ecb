/*
 * Keeps one process-wide repository that opens a DAO from the shared AppDatabase only when getDao
 * is first called. It also offers a lookup of workouts by exact title. getInstance creates the
 * single instance under double-checked locking and passes it the application context.
 */
package app.prefs

import android.content.Context
import app.codec.ItemDataAccess
import app.lazy.LazyUtils
import app.model.Workout
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

class HistoryRepository(context: Context) {

    /**
     * Built on the first getDao call, not when the repository is constructed.
     */
    private val daoLazy = LazyUtils.lazyOf {
        AppDatabase.getInstance(FastingApp.instance).getWaterDao()
    }

    fun getDao(): ItemDataAccess {
        return daoLazy.value
    }

    companion object {
        @Volatile
        private var instance: HistoryRepository? = null

        /**
         * Returns the first workout whose title equals name exactly. It returns null for an empty
         * name, a null or empty list, or no match.
         */
        fun findByName(name: String, list: List<Workout>?): Workout? {
            if (name.isNotEmpty() && list != null && list.isNotEmpty()) {
                for (workout in list) {
                    if (workout.title == name) {
                        return workout
                    }
                }
            }
            return null
        }

        fun getInstance(context: Context): HistoryRepository {
            // Once the field is set, the volatile read skips the lock. The second check inside the
            // lock stops two racing threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: HistoryRepository(context.applicationContext).also { instance = it }
            }
        }
    }
}
