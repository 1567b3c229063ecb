/*
 * Keeps one process-wide holder for a DAO from the shared AppDatabase, created on the first read
 * of daoLazy. getInstance uses double-checked locking on a volatile field and passes the
 * application context.
 */
package app.prefs

import android.content.Context
import app.lazy.LazyUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

class SettingsRepository(context: Context) {

    /**
     * Public so that callers read the DAO through daoLazy.value.
     */
    val daoLazy = LazyUtils.lazyOf {
        AppDatabase.getInstance(FastingApp.instance).getBodyDao()
    }

    companion object {
        @Volatile
        private var instance: SettingsRepository? = null

        fun getInstance(context: Context): SettingsRepository {
            return instance ?: synchronized(this) {
                instance ?: SettingsRepository(context.applicationContext).also { instance = it }
            }
        }
    }
}
