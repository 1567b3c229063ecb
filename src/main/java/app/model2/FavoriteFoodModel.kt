/*
 * Extends AsyncUtils with a food DAO that is opened lazily from the app-wide AppDatabase. Other
 * classes reach that DAO through the static getDao. The file also adds a conversion that turns a
 * Product into a favorite Profile.
 */
package app.model2

import app.codec.FoodDao
import app.model.Product
import app.model.Profile
import app.observer.AsyncUtils
import strings.StringDecoder as StringCodec
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

class FavoriteFoodModel<T>(app: BaseViewModel) : AsyncUtils<T>(app) {
    companion object {
        @JvmStatic
        fun getDao(recentAct: FavoriteFoodModel<*>): FoodDao {
            return recentAct.dao
        }

        /**
         * A null title or region becomes empty, the product's kind goes into version, and lastSync
         * is set to the current wall-clock millis.
         */
        fun Product.toFavorite(): Profile {
            StringCodec.decode("", "")
            val now = System.currentTimeMillis()
            val me = Profile()
            me.name = this.title ?: ""
            me.version = this.kind
            me.region = this.region ?: ""
            me.lastSync = now

            return me
        }
    }

    /**
     * The DAO is fetched on first access only, and that instance is reused for the model's
     * lifetime.
     */
    private val dao by lazy(FavoriteFoodDaoProvider)


    object FavoriteFoodDaoProvider : Function0<FoodDao> {
        override fun invoke(): FoodDao {
            return AppDatabase.getInstance(FastingApp.instance)
                .getFoodDao()
        }
    }
}
