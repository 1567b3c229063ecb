/*
 * Room database that exposes three DAOs, with properties forwarding to the dailyDao and settingDao
 * getters. One instance is cached in the volatile companion field instance. Provider.getInstance
 * returns that instance, or builds one while holding the Provider's lock. The build uses the
 * application context, the version 1 to 2 migration, and destructive fallback.
 * Companion.getInstance delegates to the shared provider.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.drink.DrinkDao
import app.drink.RecordStore
import app.drink.SummaryDao
import strings.StringDecoder

abstract class WaterRecordRepository : RoomDatabase() {
    abstract fun dailyDao(): DrinkDao
    abstract fun recordDao(): SummaryDao
    abstract fun settingDao(): RecordStore

    val dailyDao: DrinkDao get() = dailyDao()
    val settingDao: RecordStore get() = settingDao()

    class Provider {
        // Reads instance without locking. Only when it is null does it take this Provider's lock,
        // build a database and store it.
        fun getInstance(context: Context): WaterRecordRepository =
            instance ?: synchronized(this) {
                create(context).also { instance = it }
            }

        // The application context keeps the database from holding the caller's activity. Version
        // changes with no migration path make Room drop and recreate the tables, losing their
        // data.
        fun create(context: Context): WaterRecordRepository =
            Room.databaseBuilder(
                context.applicationContext,
                WaterRecordRepository::class.java,
                StringDecoder.decode("", ""))
                .addMigrations(MIGRATION_1_2)
                .fallbackToDestructiveMigration()
                .build()
                .also {
                    StringDecoder.decode("", "")
                }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: WaterRecordRepository? = null

        init {
            StringDecoder.decode("", "")
        }

        /**
         * A single shared Provider, which is also the lock object used by getInstance.
         */
        @JvmField
        val provider = Provider()

        fun getInstance(context: Context): WaterRecordRepository = provider.getInstance(context)

        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                StringDecoder.decode("", "")

                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
                database.execSQL(StringDecoder.decode("", ""))
            }
        }
    }
}
