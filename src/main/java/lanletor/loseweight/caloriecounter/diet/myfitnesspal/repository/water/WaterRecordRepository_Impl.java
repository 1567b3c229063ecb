/*
 * Implements a version 2 database whose open helper creates, drops and opens tables and validates
 * three of them. createOpenHelper wires these steps into a SupportSQLiteOpenHelper made by the
 * configured factory. Validation compares each expected TableInfo with what TableInfo.read finds
 * and stops at the first mismatch. The invalidation tracker watches three tables. Three accessors
 * each lazily build one DAO, using double-checked locking on this object and a volatile field. No
 * auto migrations or type converters are declared.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import android.content.Context;

import androidx.appcompat.widget.e1_2;

import strings.StringDecoder;

import app.drink.WaterRecordDaoImpl;
import app.drink.RecordDaoImpl;
import app.drink.DrinkCleaner;
import app.drink.SummaryDao;
import app.drink.DrinkDao;
import app.drink.RecordStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WaterRecordRepository_Impl extends WaterRecordRepository {
    /**
     * Backs dailyDao; it stays null until the first call and is volatile, so the unlocked read
     * sees a fully built instance.
     */
    public volatile RecordDaoImpl cacheDao;

    /**
     * Backs recordDao and is filled lazily the same way.
     */
    public volatile DrinkCleaner summaryDao;

    /**
     * Backs settingDao and is filled lazily the same way.
     */
    public volatile WaterRecordDaoImpl waterDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version this delegate describes, which RoomOpenHelper compares with
        // the database's stored version.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Runs five statements when the database is first created; their text comes from
                // StringDecoder at run time.
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                // Each callback is touched only through getClass, so no callback method runs here;
                // a null entry in mCallbacks would throw NullPointerException.
                if (WaterRecordRepository_Impl.this.mCallbacks != null) {
                    int _size = WaterRecordRepository_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WaterRecordRepository_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // The same getClass-only pass runs when the database file is first created.
                if (WaterRecordRepository_Impl.this.mCallbacks != null) {
                    int _size = WaterRecordRepository_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WaterRecordRepository_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Stores the opened database and notifies the callbacks
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Stored first so the tracker and the callbacks below run against the recorded
                // database.
                WaterRecordRepository_Impl.this.mDatabase = db;
                // Sets up the tracker on this connection so later writes to the tracked tables can
                // be reported to observers.
                WaterRecordRepository_Impl.this.internalInitInvalidationTracker(db);
                if (WaterRecordRepository_Impl.this.mCallbacks != null) {
                    int _size = WaterRecordRepository_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Unlike create and drop, open hands the database to each callback's
                        // onOpen, in list order.
                        WaterRecordRepository_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before migration statements run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is rebuilt after migration.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares each expected table with the one found in the database
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsDrinkDailyCaches = new HashMap<String, TableInfo.Column>(7);
                // Each column is given as name, type, notNull true, primary key position, no
                // default and created from an entity; position 1 makes the first column the sole
                // primary key, and 0 keeps the others out of it.
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                // The map and a seventh column are passed to e1_2.m; its result fills the
                // foreign-key slot of the TableInfo built below.
                final HashSet _foreignKeysDrinkDailyCaches = e1_2.m(_columnsDrinkDailyCaches, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                // No index is expected on this table.
                final HashSet _indicesDrinkDailyCaches = new HashSet(0);
                final TableInfo _infoDrinkDailyCaches = new TableInfo(StringDecoder.decode("", ""), _columnsDrinkDailyCaches, _foreignKeysDrinkDailyCaches, _indicesDrinkDailyCaches);
                // TableInfo.read loads the live table's columns, foreign keys and indices, and
                // equals compares them with the expected description.
                final TableInfo _existingDrinkDailyCaches = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!_infoDrinkDailyCaches.equals(_existingDrinkDailyCaches)) {
                    // The first mismatch ends validation with false and a message built from the
                    // expected and found info, so later tables go unchecked.
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), _infoDrinkDailyCaches, "", "", _existingDrinkDailyCaches));
                }
                // The second table is described and checked the same way, with six columns and the
                // first as primary key.
                final HashMap<String, TableInfo.Column> _columnsDrinkDrinkingRecords = new HashMap<String, TableInfo.Column>(7);
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                final HashSet _foreignKeysDrinkDrinkingRecords = e1_2.m(_columnsDrinkDrinkingRecords, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                final HashSet _indicesDrinkDrinkingRecords = new HashSet(0);
                final TableInfo _infoDrinkDrinkingRecords = new TableInfo(StringDecoder.decode("", ""), _columnsDrinkDrinkingRecords, _foreignKeysDrinkDrinkingRecords, _indicesDrinkDrinkingRecords);
                final TableInfo _existingDrinkDrinkingRecords = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!_infoDrinkDrinkingRecords.equals(_existingDrinkDrinkingRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), _infoDrinkDrinkingRecords, "", "", _existingDrinkDrinkingRecords));
                }
                // The third table has the same shape and goes through the same check.
                final HashMap<String, TableInfo.Column> _columnsDrinkWaterRecords = new HashMap<String, TableInfo.Column>(7);
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                final HashSet _foreignKeysDrinkWaterRecords = e1_2.m(_columnsDrinkWaterRecords, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                final HashSet _indicesDrinkWaterRecords = new HashSet(0);
                final TableInfo _infoDrinkWaterRecords = new TableInfo(StringDecoder.decode("", ""), _columnsDrinkWaterRecords, _foreignKeysDrinkWaterRecords, _indicesDrinkWaterRecords);
                final TableInfo _existingDrinkWaterRecords = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!_infoDrinkWaterRecords.equals(_existingDrinkWaterRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), _infoDrinkWaterRecords, "", "", _existingDrinkWaterRecords));
                }
                // All three tables matched, so no message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        final Context context = configuration.context;
        // A null context stops creation here with IllegalArgumentException before the factory is
        // called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags keep the file out of the no-backup directory and disallow data loss
        // on recovery.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so only the
        // three named tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are declared for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty because no auto migration needs a spec.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO type maps to an empty list, meaning none of them requires a type converter.
        _typeConvertersMap.put(RecordStore.class, Collections.emptyList());
        _typeConvertersMap.put(DrinkDao.class, Collections.emptyList());
        _typeConvertersMap.put(SummaryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * The unlocked check skips synchronization once cacheDao is set, and the second check inside
     * the lock keeps two racing threads from each building a RecordDaoImpl.
     */
    @Override
    public final DrinkDao dailyDao() {
        if (cacheDao == null) {
            synchronized (this) {
                if (cacheDao == null) {
                    cacheDao = new RecordDaoImpl(WaterRecordRepository_Impl.this);
                }
            }
        }
        return cacheDao;
    }

    @Override
    public final SummaryDao recordDao() {
        if (summaryDao == null) {
            synchronized (this) {
                if (summaryDao == null) {
                    summaryDao = new DrinkCleaner(WaterRecordRepository_Impl.this);
                }
            }
        }
        return summaryDao;
    }

    @Override
    public final RecordStore settingDao() {
        if (waterDao == null) {
            synchronized (this) {
                if (waterDao == null) {
                    waterDao = new WaterRecordDaoImpl(WaterRecordRepository_Impl.this);
                }
            }
        }
        return waterDao;
    }

    // No caller in the app; the table names it would empty are hidden strings (see createInvalidationTracker).
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }
}
