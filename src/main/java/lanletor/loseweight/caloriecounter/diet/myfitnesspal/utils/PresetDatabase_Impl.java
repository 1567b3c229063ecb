/*
 * Implements the Room database at schema version 1 by building the SQLite open helper whose
 * delegate creates, drops and checks one table, and by setting up change tracking. Room calls
 * createOpenHelper with its configuration. The returned helper runs createAllTables on a new file,
 * onPreMigrate and onPostMigrate around upgrades, and onValidateSchema to confirm the stored
 * layout matches the expected one. onOpen records the open database in mDatabase and starts the
 * tracker from createInvalidationTracker before notifying callbacks. The remaining overrides
 * report that no type converters, auto-migration specs or auto-migrations are needed.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.utils;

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

import app.codec.FoodPresetDao;

import androidx.room.util.TableInfo;

import strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PresetDatabase_Impl extends PresetDatabase {

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The Delegate gets version 1. The two trailing strings are the identity hash and legacy
        // hash, which RoomOpenHelper compares with the hash stored in the file to detect a schema
        // that changed without a version bump.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Runs three statements on a brand-new file; they must produce the layout
                // onValidateSchema expects, or the first open fails validation.
                _db.execSQL(StringDecoder.decode("", ""));
                _db.execSQL(StringDecoder.decode("", ""));
                _db.execSQL(StringDecoder.decode("", ""));
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's full-text-search content sync triggers before any migration step
                // runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs one statement that removes the existing table; RoomOpenHelper calls this
                // for destructive fallback and then runs createAllTables to rebuild it.
                _db.execSQL(StringDecoder.decode("", ""));
                if (PresetDatabase_Impl.this.mCallbacks != null) {
                    // Each registered callback is only touched with getClass, so no callback
                    // method is invoked from this step.
                    for (int _i = 0, _size = PresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        PresetDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first, so the tracker setup and every callback's onOpen already
                // see the open database through this instance.
                PresetDatabase_Impl.this.mDatabase = _db;
                // Prepares the tracker from createInvalidationTracker on this connection, so later
                // writes to the tracked table can notify observers.
                PresetDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PresetDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = PresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        PresetDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (PresetDatabase_Impl.this.mCallbacks != null) {
                    // As in dropAllTables, callbacks are only touched with getClass and none of
                    // their hooks run on creation.
                    for (int _i = 0, _size = PresetDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        PresetDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Nothing runs after migrations; the validation done before this hook alone decides
            // whether the upgraded file is accepted.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares the expected table layout with the one read from the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Initial capacity 31. Thirty columns are put directly below, and one more Column
                // is passed together with this map to e1_2.m.
                final HashMap<String, TableInfo.Column> _columnsFood_preset = new HashMap<String, TableInfo.Column>(31);
                // Column arguments are name, declared type, not-null flag, primary-key position,
                // default value and origin. This first column has position 1, which makes it the
                // sole primary-key column. Origin 1 marks a column declared by the entity rather
                // than read from the file.
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                // This column and the next are the only ones with the not-null flag false, so both
                // may hold nulls; a stored NOT NULL constraint on either would fail the
                // comparison.
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                // The returned set serves as the expected foreign keys for the TableInfo built
                // below.
                final HashSet _foreignKeysFood_preset = e1_2.m(_columnsFood_preset, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                // An empty set, so the expected table declares no indices.
                final HashSet _indicesFood_preset = new HashSet<>(0);
                final TableInfo _infoFood_preset = new TableInfo(StringDecoder.decode("", ""), _columnsFood_preset, _foreignKeysFood_preset, _indicesFood_preset);
                // TableInfo.read asks SQLite for the table's actual columns, foreign keys and
                // indices, so equals can compare both descriptions.
                final TableInfo _existingFood_preset = TableInfo.read(_db, StringDecoder.decode("", ""));
                if (!_infoFood_preset.equals(_existingFood_preset)) {
                    // A false result with this message makes RoomOpenHelper throw
                    // IllegalStateException and abandon the open or migration.
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), _infoFood_preset, "", "", _existingFood_preset));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        final Context _context = configuration.context;
        // The helper factory needs a Context, so a configuration without one is rejected before
        // any database work.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags keep the file out of the no-backup directory and disallow data loss
        // during corruption recovery; the configuration name is passed through as the file name.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables or views, so the tracker
        // watches only the one table named in the last argument.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // FoodPresetDao maps to an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(FoodPresetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // Empty, so Room has no auto-migration spec classes to instantiate.
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // With no automatic migrations, opening a file of another version depends on migrations or
        // fallback set in the configuration.
        return Arrays.asList(new Migration[0]);
    }

    // No caller in the app; the table names it would empty are hidden strings (see createInvalidationTracker).
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }
}
