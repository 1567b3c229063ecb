/*
 * Keeps one shared Measurement cache plus lazily opened database DAOs, with a single class-wide
 * read-write lock guarding the cached value. CacheAccess reads the value through AsyncUtils.get
 * under the read lock, so readers can overlap, and writes it through AsyncUtils.set under the
 * write lock. The companion exposes the DAO getters used by callers such as
 * DayCalorieUpdateLambda, and reduces a list of measurements to one per calendar day.
 */
package app.model2

import app.codec.DayCalorieDao
import app.codec.FoodDao
import app.codec.ItemDataAccess
import app.model.Measurement
import app.observer.AsyncUtils
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

class DayCalorieCache<T>(context: BaseViewModel?) : AsyncUtils<T>(context) {
    /**
     * Opened on first read from the app database's stepDao, so no database access happens until
     * getCalorieDao is first called.
     */
    @JvmField
    val calorieDaoLazy: Lazy<DayCalorieDao> = lazy {
        AppDatabase.getInstance(FastingApp.instance).stepDao
    }
    @JvmField
    val foodDaoLazy: Lazy<FoodDao> = lazy {
        AppDatabase.getInstance(FastingApp.instance).foodDao
    }
    @JvmField
    val sportDaoLazy: Lazy<ItemDataAccess> = lazy {
        AppDatabase.getInstance(FastingApp.instance).waterDao
    }



    /**
     * Every read and write of the shared instance's value should go through here, since the lock
     * only works if all access takes it.
     */
    object CacheAccess{
        fun getCurrent(): Measurement? {
            val t = DayCalorieCache.lock.readLock()
            t.lock()
            var s:Measurement? = null
            try {
                s = AsyncUtils.get(DayCalorieCache.instance)
            }finally {
                t.unlock()
            }
            return s
        }
        fun setCurrent(a: Measurement?){
            val t = DayCalorieCache.lock.writeLock()
            try {
                t.lock()
                AsyncUtils.set(DayCalorieCache.instance, a)
            }finally {
                t.unlock()
            }
        }
    }
    companion object{
        @JvmField
        val lock = ReentrantReadWriteLock()
        @JvmField
        val instance = DayCalorieCache<Measurement>(null)
        @JvmStatic
        fun getFoodDao(c: DayCalorieCache<*>): FoodDao {
            return  c.foodDaoLazy.value
        }
        @JvmStatic
        fun getCalorieDao(c: DayCalorieCache<*>): DayCalorieDao {
            return  c.calorieDaoLazy.value
        }
        // Keeps the newest record of each day, sorted
        @JvmStatic
        fun keepLatestPerDay(c: DayCalorieCache<*>, list: List<Measurement>): ArrayList<Measurement> {
            // The key is the start-of-day of each endTime. For example, records ending at 08:00
            // and at 20:00 on the same day share a key and the 20:00 one wins. On equal endTimes
            // the strict comparison keeps the first one seen. An empty list gives an empty result.
            val b = HashMap<Long, Measurement>()
            for (a in list) {
                val e = CalendarUtils.startOfDay(a.endTime)
                val existing = b[e]
                if (existing == null || existing.endTime < a.endTime) {
                    b[e] = a
                }
            }
            // HashMap iteration order is undefined, so the values are sorted with DateComparator
            // to give a stable order.
            return ArrayList(b.values.toList().sortedWith(DateComparator<Measurement>()))
        }
    }
}
