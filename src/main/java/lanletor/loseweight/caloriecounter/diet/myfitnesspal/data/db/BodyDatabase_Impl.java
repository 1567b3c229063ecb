/*
 * Room implementation of BodyDatabase that builds an open helper and an invalidation tracker, both
 * tied to one validated table. createOpenHelper wraps a RoomOpenHelper.Delegate for schema version
 * 1 in the configured SQLite open-helper factory. Room calls the delegate's methods as the file is
 * created, migrated and opened. All SQL text, table names and column names come from
 * StringDecoder. No auto-migrations or auto-migration specs are declared.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import android.content.Context;

import androidx.appcompat.widget.e1_2;

import app.codec.Converters;

import strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BodyDatabase_Impl extends BodyDatabase {

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Version 1 is the schema version Room compares with the file's stored version. The two
      // StringDecoder values after the delegate are the identity hash and legacy hash that
      // RoomOpenHelper checks against the stored schema.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase _db) {
            // Runs three statements, in this order, when the database file is first created.
            _db.execSQL(StringDecoder.decode("", ""));
            _db.execSQL(StringDecoder.decode("", ""));
            _db.execSQL(StringDecoder.decode("", ""));
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase _db) {
            // Runs a single statement when Room drops the tables.
            _db.execSQL(StringDecoder.decode("", ""));
            BodyDatabase_Impl database = BodyDatabase_Impl.this;
            List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();
               for(int i = 0; i < size; ++i) {
                  database.mCallbacks.get(i).getClass();
               }
            }

         }

         @Override
         public final void onCreate(SupportSQLiteDatabase db) {
            BodyDatabase_Impl database = BodyDatabase_Impl.this;
            List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();
               for(int i = 0; i < size; ++i) {
                  database.mCallbacks.get(i).getClass();
               }
            }

         }

         @Override
         public final void onOpen(SupportSQLiteDatabase _db) {
            // Stores the opened connection and starts invalidation tracking on it before
            // registered callbacks get onOpen.
            BodyDatabase_Impl.this.mDatabase = _db;
            BodyDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List<? extends RoomDatabase.Callback> callbacks = BodyDatabase_Impl.this.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();
               for(int i = 0; i < size; ++i) {
                  // Each registered RoomDatabase.Callback gets onOpen with the same connection; a
                  // null list means none were registered.
                  BodyDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
               }
            }

         }

         @Override
         public final void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase _db) {
            // FTS sync triggers are removed before any migration step runs.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Builds the expected schema. The map, sized 8, gets seven columns here, each marked
            // NOT NULL and created from the entity. Only the first has primary-key position 1; the
            // rest have 0.
            HashMap _columnsStep = new HashMap<>(8);
            _columnsStep.put(StringDecoder.decode("", ""),
                  new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
            _columnsStep.put(StringDecoder.decode("", ""),
                  new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            _columnsStep.put(StringDecoder.decode("", ""),
                  new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            _columnsStep.put(StringDecoder.decode("", ""),
                  new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            _columnsStep.put(StringDecoder.decode("", ""),
                  new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            _columnsStep.put(StringDecoder.decode("", ""),
                  new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            _columnsStep.put(StringDecoder.decode("", ""),
                  new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
            // The result of e1_2.m, called with the column map and one more column, is used as the
            // foreign-key set.
            HashSet _foreignKeysStep = e1_2.m(_columnsStep, StringDecoder.decode("", ""),
                  new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
            // No indices are expected on the table.
            HashSet _indicesStep = new HashSet<>(0);
            TableInfo _infoStep = new TableInfo(StringDecoder.decode("", ""), _columnsStep, _foreignKeysStep, _indicesStep);
            // TableInfo.read fetches the live schema of the same table from the open database for
            // comparison.
            TableInfo _existingStep = TableInfo.read(_db, StringDecoder.decode("", ""));
            // Any difference in name, columns, foreign keys or indices fails validation. The
            // message is built by e1_2.i from both TableInfo objects.
            if(!_infoStep.equals(_existingStep)) {
               return new RoomOpenHelper.ValidationResult(false,
                     e1_2.i("", "", new StringBuilder(), _infoStep, "", "", _existingStep));
            }
            // A matching schema lets the open proceed with no message.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      Context context = config.context;
      // A configuration without a context cannot build an open helper, so this fails at once with
      // IllegalArgumentException.
      if(context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         // The two false flags keep the file out of the no-backup directory and disallow data loss
         // on recovery.
         SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
         return config.sqliteOpenHelperFactory.create(configuration);
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Empty shadow-table and view maps mean only the one named table is tracked for change
      // notifications.
      HashMap shadowTables = new HashMap<>(0);
      HashMap viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTables, viewTables, StringDecoder.decode("", ""));
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap<>();
      // Converters is listed with an empty list of required converters.
      _typeConvertersMap.put(Converters.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // Returns an empty list, so Room applies no auto-migrations to this database.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   // No caller in the app; the table names it would empty are hidden strings (see createInvalidationTracker).
   @Override
   public void clearAllTables() {
      throw new UnsupportedOperationException();
   }
}
