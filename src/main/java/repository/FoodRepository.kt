package repository

import android.content.Context
import app.codec.FoodDao
import app.model.Product
import app.model.Profile
import app.model.Task
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

/** The foods, the logged meals and the favourite foods of AppDatabase, as the backup merge reads and writes them. */
class FoodRepository private constructor(context: Context) {

    val dao = Tables(AppDatabase.getInstance(context.applicationContext).getFoodDao())

    /** The food DAO's three tables under the merge's names. */
    class Tables(private val foodDao: FoodDao) {
        fun getFoods(): ArrayList<Product> = foodDao.getAllProducts()

        fun insertFoods(foods: List<Product>) = foodDao.insertPurchases(foods)

        /** Deletes the foods of [id] (their rows go by name). */
        fun deleteFood(id: Int) = getFoods().filter { it.id == id }.forEach { foodDao.deleteByName(it.title) }

        fun getDiaryEntries(): ArrayList<Task> = foodDao.getAllTracks()

        fun insertDiaryEntries(entries: List<Task>) = foodDao.insertTracks(entries)

        fun getFavoriteFoods(): ArrayList<Profile> = foodDao.getAllItems()

        fun insertFavoriteFoods(items: ArrayList<Profile>) = foodDao.insertItems(items)
    }

    companion object {
        @Volatile
        private var instance: FoodRepository? = null

        @JvmStatic
        fun getInstance(context: Context): FoodRepository = instance ?: synchronized(this) {
            instance ?: FoodRepository(context).also { instance = it }
        }

        /** The food of [list] with [id]. */
        @JvmStatic
        fun findFood(id: Int, list: List<Product>?): Product? = list?.firstOrNull { it.id == id }
    }
}
