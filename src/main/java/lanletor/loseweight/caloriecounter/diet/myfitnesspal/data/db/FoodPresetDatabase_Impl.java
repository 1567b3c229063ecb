/*
 * Implements the Room database behind FoodPresetDatabase at schema version 1. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops, opens and validates the stored schema, then
 * hands it to the configured SQLite helper factory. On open, the delegate records the database
 * handle, starts the invalidation tracker and notifies registered callbacks in list order.
 * Validation compares an expected layout for one table with the one read from disk. foodPresetDao
 * lazily builds one EntryDao that every caller then shares, and no auto-migrations, auto-migration
 * specs or type converters are declared.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import android.content.Context;

import androidx.appcompat.widget.e1_2;

import androidx.room.util.TableInfo;

import app.codec.EntryDao;
import app.codec.FoodPresetDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.StringDecoder;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class FoodPresetDatabase_Impl extends FoodPresetDatabase {
  // Compile-time-looking constant that is assigned only in the static initializer below, so it is
  // not inlined as a literal.
  public static final int ZERO;

  // Volatile so that a DAO published inside the synchronized block in foodPresetDao is fully
  // visible to threads that read it on the unlocked fast path.
  public volatile EntryDao presetDao;

  static {
    ZERO = 0;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with version 1; the two trailing constructor arguments are the
    // identity and legacy hashes that Room compares with the hash stored in the file to detect a
    // changed schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, three statements in this order, before the
        // delegate's onCreate below.
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to destructive migration; the loop afterwards calls no
        // callback method other than getClass, so callbacks get no notice of the drop.
        _db.execSQL(StringDecoder.decode("", ""));
        if (FoodPresetDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FoodPresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // each registered callback must be non-null
            FoodPresetDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (FoodPresetDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FoodPresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // each registered callback must be non-null
            FoodPresetDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised and before callbacks run, so
        // anything reaching mDatabase during those steps sees the open database.
        FoodPresetDatabase_Impl.this.mDatabase = _db;
        FoodPresetDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FoodPresetDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FoodPresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are notified in registration order with the same handle.
            FoodPresetDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing to restore after migrations; the hook is left empty.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration alters tables, so those triggers
        // do not fire during the migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of the single validated table; capacity 31 leaves room for the 30
        // columns put below and the one handed on in the next statement.
        final HashMap<String, TableInfo.Column> _columnsFoodPreset = new HashMap<String, TableInfo.Column>(31);
        // Column arguments are name, type, notNull, primary-key position, default value and
        // origin; only this first entry has position 1, making it the sole primary-key column, and
        // the rest use 0.
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        // This entry and the next are the only two with notNull false, so the table on disk must
        // allow NULL in exactly these two of the explicitly listed columns.
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        // The set returned here is what TableInfo receives as the expected foreign keys.
        final HashSet _foreignKeysFoodPreset = e1_2.m(_columnsFoodPreset, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
        // The expected index set is empty rather than null, so the table is expected to carry no
        // indices.
        final HashSet _indicesFoodPreset = new HashSet(0);
        final TableInfo _infoFoodPreset = new TableInfo(StringDecoder.decode("", ""), _columnsFoodPreset, _foreignKeysFoodPreset, _indicesFoodPreset);
        // Reads the live table's columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingFoodPreset = TableInfo.read(_db, StringDecoder.decode("", ""));
        // Any difference in name, columns, foreign keys or indices yields a failed result, and
        // RoomOpenHelper then refuses to open the database with an IllegalStateException carrying
        // the message built here.
        if (! _infoFoodPreset.equals(_existingFoodPreset)) {
          return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), _infoFoodPreset, "", "", _existingFoodPreset));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    final Context _context = config.context;
    // Fails early, before the SQLite helper is built, because that helper needs a context to
    // locate the file.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null config.name gives an in-memory database; the two false flags keep the default storage
    // directory and do not allow data loss on corruption recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openHelper, false, false);
    // The returned helper opens the file lazily, so the delegate callbacks above run on first
    // access rather than here.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty maps: no FTS shadow tables or views are tracked, so invalidation covers only the table
    // name passed last.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares that the DAO needs no type converters, and Room checks this map against the
    // converters supplied in the configuration.
    _typeConvertersMap.put(FoodPresetDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed because no auto-migrations exist.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list means any upgrade from another version must come from manual migrations in the
    // configuration or from destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final FoodPresetDao foodPresetDao() {
    // Double-checked locking: the fast path avoids locking once the DAO exists, and the second
    // null check inside the lock stops two racing threads from each building one.
    if (presetDao != null) {
      return presetDao;
    } else {
      synchronized(this) {
        if(presetDao == null) {
          // The EntryDao is stored under the FoodPresetDao return type and keeps this database as
          // its source.
          presetDao = new EntryDao(this);
        }
        return presetDao;
      }
    }
  }

  // No caller in the app; the table names it would empty are hidden strings (see createInvalidationTracker).
  @Override
  public void clearAllTables() {
    throw new UnsupportedOperationException();
  }
}
