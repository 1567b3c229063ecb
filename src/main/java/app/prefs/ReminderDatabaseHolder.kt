/*
 * Holds a DAO from the shared AppDatabase that is created on the first read of daoLazy. The
 * companion's volatile instance field is public and is set by callers, not by this class.
 */
package app.prefs

import android.content.Context
import app.lazy.LazyUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

class ReminderDatabaseHolder(context: Context) {

    val daoLazy = LazyUtils.lazyOf {
        AppDatabase.getInstance(FastingApp.instance).getStepDao()
    }

    companion object {
        @Volatile
        var instance: ReminderDatabaseHolder? = null
    }
}
