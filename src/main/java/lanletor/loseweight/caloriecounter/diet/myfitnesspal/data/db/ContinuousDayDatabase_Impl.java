/*
 * Builds the Room plumbing for a version-1 database. createOpenHelper wraps a RoomOpenHelper
 * delegate, which creates or drops the schema from decoded SQL, checks one table on disk against
 * an expected TableInfo, and hands each opened database to the invalidation tracker. The
 * configuration's factory produces the final helper. The other overrides report no type
 * converters, auto-migration specs or auto-migrations.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.appcompat.widget.e1_2;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.codec.ContinuousDayDao;
import strings.StringDecoder;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContinuousDayDatabase_Impl extends ContinuousDayDatabase {
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 given to Delegate is the schema version, which Room compares with the stored version
    // to choose between creating, migrating or simply opening. The two decoded strings after the
    // delegate are the identity and legacy hashes Room checks.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These run in order on a fresh database, so a schema change has to update these
        // statements and onValidateSchema together.
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it falls back to recreating the schema. It runs one statement,
        // while createAllTables runs three.
        _db.execSQL(StringDecoder.decode("", ""));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised so the tracker works on this open
        // connection. Callbacks run last and so see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room calls this before any migration step, so FTS sync triggers are gone while tables
        // are altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Each Column is (name, SQL type, notNull, primary-key position, default, origin).
        // Position 1 marks the first primary-key column and 0 a non-key column, and every column
        // here is NOT NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsContinuousDay = new HashMap<String, TableInfo.Column>(5);
        _columnsContinuousDay.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsContinuousDay.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsContinuousDay.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsContinuousDay.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        final HashSet _foreignKeysContinuousDay = e1_2.m(_columnsContinuousDay, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
        // No indices are expected for this table.
        final HashSet _indicesContinuousDay = new HashSet<>(0);
        final TableInfo _infoContinuousDay = new TableInfo(StringDecoder.decode("", ""), _columnsContinuousDay, _foreignKeysContinuousDay, _indicesContinuousDay);
        // TableInfo.read reads the live table's columns, foreign keys and indices from SQLite for
        // comparison with the expected info.
        final TableInfo _existingContinuousDay = TableInfo.read(_db, StringDecoder.decode("", ""));
        // On a mismatch Room receives valid=false and stops the open with the message built from
        // both infos, rather than using a table that no longer matches.
        if (!_infoContinuousDay.equals(_existingContinuousDay)) {
          return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), _infoContinuousDay, "", "", _existingContinuousDay));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    // The SQLite configuration below needs the context. A null config.name there gives an
    // in-memory database.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The open callback above only runs through the helper this factory creates.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With both maps empty, the tracker watches the decoded table name directly, with no shadow
    // tables or views mapped onto it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""));
  }

  @Override
  public final java.util.Map<Class<?>, java.util.List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, java.util.List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, java.util.List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(ContinuousDayDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final java.util.Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no auto-migrations and an empty spec set, Room produces no migrations here.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // No caller in the app; the table names it would empty are hidden strings (see createInvalidationTracker).
  @Override
  public void clearAllTables() {
    throw new UnsupportedOperationException();
  }
}
