/*
 * Keeps one process-wide repository that exposes a food DAO, created only when getDao is first
 * called. It also offers a lookup of products by exact title. getInstance builds the single
 * instance under double-checked locking and passes it the application context.
 */
package app.prefs

import android.content.Context
import app.codec.FoodDao
import app.lazy.LazyUtils
import app.model.Product
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

class ReminderRepository(context: Context) {

    /**
     * Opened on the first getDao call rather than at construction.
     */
    private val daoLazy = LazyUtils.lazyOf {
        AppDatabase.getInstance(FastingApp.instance).getFoodDao()
    }

    fun getDao(): FoodDao {
        return daoLazy.value
    }

    companion object {
        @Volatile
        private var instance: ReminderRepository? = null

        /**
         * Returns the first product whose title matches name exactly. It returns null for an empty
         * name, a null or empty list, or no match.
         */
        fun findItemByName(name: String, list: List<Product>?): Product? {
            if (name.isNotEmpty() && list != null && list.isNotEmpty()) {
                for (item in list) {
                    if (item.title == name) {
                        return item
                    }
                }
            }
            return null
        }

        fun getInstance(context: Context): ReminderRepository {
            // The volatile read avoids locking after the first call. Repeating the check inside
            // synchronized prevents a second instance from a racing thread.
            return instance ?: synchronized(this) {
                instance ?: ReminderRepository(context.applicationContext).also { instance = it }
            }
        }
    }
}
