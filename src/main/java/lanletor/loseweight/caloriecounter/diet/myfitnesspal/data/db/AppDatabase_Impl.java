/*
 * Builds the Room database layer for the app. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, validates and opens the SQLite schema. createInvalidationTracker lists the
 * tables whose writes are reported to observers. Every SQL statement, table name and column name
 * is produced at run time by StringDecoder.decode, so the schema can't be read from this source.
 * Room drives the delegate in a set order: createAllTables and onCreate for a new file,
 * onPreMigrate, the migrations, onPostMigrate and onValidateSchema for an older one, and onOpen
 * every time the file is opened. The five DAO getters each build their DAO on first use and share
 * it afterwards through volatile fields and double-checked locking.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import android.content.Context;

import androidx.appcompat.widget.e1_2;

import app.codec.RecordDaoImpl;
import app.codec.DayCalorieDao;
import app.codec.FoodDao;
import app.codec.ItemDao;
import app.codec.ItemDataAccess;
import app.codec.PageDao;
import app.codec.StepDao;
import app.codec.JsonPurchaseRoomDao;
import app.codec.UserPrefs;
import app.codec.WeightDao;
import app.codec.WeightDaoImpl;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the abstract DAO getters of AppDatabase and the Room hooks that create and check the
 * schema. One instance is expected to serve the whole process, because each getter caches its DAO
 * in a field of this object and never builds a second one.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Assigned exactly once, in the static initializer at the end of the class. The delegate
     * methods copy it into a local, and nothing else in this class reads it.
     */
    public static final int version;
    /**
     * The five DAO fields start out null and are set only by their getters, under the lock on this
     * object. They are volatile so that a thread that sees a non-null value outside the lock also
     * sees a fully built DAO. This one is built by getStepDao and returned as a DayCalorieDao.
     */
    public volatile PageDao pageDao;
    /**
     * Built by getFoodDao and handed out as a FoodDao.
     */
    public volatile JsonPurchaseRoomDao trackDao;
    /**
     * Built by getWaterDao and handed out as an ItemDataAccess.
     */
    public volatile ItemDao itemDao;
    /**
     * Built by getBodyDao and handed out as a StepDao.
     */
    public volatile RecordDaoImpl recordDao;
    /**
     * Built by getWeightDao and handed out as a WeightDao.
     */
    public volatile WeightDaoImpl goalDao;

    /**
     * Room calls this once, while the database object is being built. It wraps the schema
     * callbacks in a RoomOpenHelper and asks the configured factory for the real SQLite helper. No
     * file is opened here. The helper opens the file on first access, and only then do the
     * delegate methods below run.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to the Delegate is the schema version. Room compares it with the version
        // stored in the file to choose between creating the file and migrating it. The two decoded
        // strings after the delegate are the identity hash and the legacy hash that Room checks
        // against the file. A schema change needs a higher version, a matching migration and new
        // hashes. Without them, opening an older file fails.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Runs only for a file that has no schema yet, inside the transaction that the SQLite
            // open helper holds during creation. If execSQL throws, the remaining statements are
            // skipped and the creation is rolled back.
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // There are fifteen statements, two more than the thirteen tables that
                // dropAllTables removes and onValidateSchema checks. Whenever a table is added or
                // removed, this list, the drop list, the validation blocks and the tracker's name
                // list must all change together.
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
            }

            // Room calls this when it rebuilds the schema from scratch rather than migrating it,
            // and follows it with createAllTables. Every row in the thirteen dropped tables is
            // lost.
            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                // There are thirteen drop statements, one for each table that onValidateSchema
                // checks and the tracker observes.
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                int version = AppDatabase_Impl.version;
                // mCallbacks holds the callbacks registered on the Room builder and is null when
                // none were added, so the loop is guarded. The size is read once before the loop
                // starts.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; ++i) {
                        // The callbacks do no work here; each one is only checked for null.
                        mCallbacks.get(i).getClass();
                    }
                }
            }

            // Runs on every open, after any creation or migration has finished. The order of the
            // steps matters: the database is stored first, then change tracking starts on it, and
            // only then are the callbacks told. By the time a callback runs, queries through this
            // object already work.
            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                int version = AppDatabase_Impl.version;
                // Stores the open connection in the field that RoomDatabase uses for later queries
                // and transactions.
                mDatabase = db;
                // Sets up Room's change tracking on this connection. Without it, writes to the
                // tables listed in createInvalidationTracker would not reach observers.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; ++i) {
                        // Each registered callback receives the same open database, in the order
                        // the callbacks were added.
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Checks the thirteen tables one at a time. For each table it builds the expected
            // TableInfo from the column map, reads the actual layout from the file with
            // TableInfo.read, and compares the two. It returns false at the first table that
            // differs, so later tables are not checked. The result is true only when all thirteen
            // match.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected columns of the first table, keyed by column name. The capacity of 31 is
                // one more than the thirty direct puts below, and the same pattern holds for every
                // table in this method.
                HashMap columns0 = new HashMap(31);
                // The Column arguments are the name, the declared type, whether the column is NOT
                // NULL, its position in the primary key, its default value and where its
                // definition comes from. Here true, 1, null means a non-null column that is the
                // first primary-key column and has no default. In every table only the first
                // column has key position 1. All the others have 0, so each primary key is a
                // single column.
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                // This line and the next are the only columns in the whole schema with notNull set
                // to false, so they are the only ones the file may store as NULL. If an entity
                // field's nullability changes, the flag here must change with it.
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns0.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                // Instead of a thirty-first put, this column is passed to e1_2.m together with the
                // map and a 0. The set that comes back is used as this table's expected foreign
                // keys.
                HashSet foreignKeys0 = e1_2.m(columns0, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                // The table is expected to have no indices.
                HashSet indices0 = new HashSet(0);
                // The expected layout is labelled with the same decoded table name that the next
                // line reads from the file.
                TableInfo expected0 = new TableInfo(StringDecoder.decode("", ""), columns0, foreignKeys0, indices0);
                // TableInfo.read reads the table's columns, foreign keys and indices from the open
                // database.
                TableInfo actual0 = TableInfo.read(db, StringDecoder.decode("", ""));
                // TableInfo.equals compares the name, columns, foreign keys and indices. A single
                // column whose type, nullability or key position differs from what the file holds
                // is enough to fail the check.
                if (!expected0.equals(actual0)) {
                    // A false result makes RoomOpenHelper throw an IllegalStateException, so the
                    // database does not open. The message comes from e1_2.i, which receives an
                    // empty builder together with the expected and actual layouts.
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected0, "", "", actual0));
                }
                // Second table: nine direct puts plus one column passed to e1_2.m, with a capacity
                // of 10. The checking steps are the same as for the first table.
                HashMap columns1 = new HashMap(10);
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys1 = e1_2.m(columns1, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices1 = new HashSet(0);
                TableInfo expected1 = new TableInfo(StringDecoder.decode("", ""), columns1, foreignKeys1, indices1);
                TableInfo actual1 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected1.equals(actual1)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "XMwelSpP", new StringBuilder(), expected1, "", "", actual1));
                }
                // Third table: thirteen direct puts and one more column passed to e1_2.m, with a
                // capacity of 14.
                HashMap columns2 = new HashMap(14);
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys2 = e1_2.m(columns2, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices2 = new HashSet(0);
                TableInfo expected2 = new TableInfo(StringDecoder.decode("", ""), columns2, foreignKeys2, indices2);
                TableInfo actual2 = TableInfo.read(db, StringDecoder.decode("", ""));
                // As with every block in this method, a mismatch here returns at once, so the
                // tables after it are not read.
                if (!expected2.equals(actual2)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected2, "", "", actual2));
                }
                // Fourth table, the second widest: twenty-five direct puts and one column passed
                // to e1_2.m, with a capacity of 26.
                HashMap columns3 = new HashMap(26);
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys3 = e1_2.m(columns3, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices3 = new HashSet(0);
                TableInfo expected3 = new TableInfo(StringDecoder.decode("", ""), columns3, foreignKeys3, indices3);
                TableInfo actual3 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected3.equals(actual3)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected3, "", "", actual3));
                }
                // Fifth table: seven direct puts and one column passed to e1_2.m, with a capacity
                // of 8.
                HashMap columns4 = new HashMap(8);
                columns4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys4 = e1_2.m(columns4, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices4 = new HashSet(0);
                TableInfo expected4 = new TableInfo(StringDecoder.decode("", ""), columns4, foreignKeys4, indices4);
                TableInfo actual4 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected4.equals(actual4)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected4, "", "", actual4));
                }
                // Sixth table: ten direct puts and one column passed to e1_2.m, with a capacity of
                // 11. The eighth to thirteenth tables also have this eleven-column shape, but each
                // has its own decoded names and types.
                HashMap columns5 = new HashMap(11);
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns5.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys5 = e1_2.m(columns5, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices5 = new HashSet(0);
                TableInfo expected5 = new TableInfo(StringDecoder.decode("", ""), columns5, foreignKeys5, indices5);
                TableInfo actual5 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected5.equals(actual5)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected5, "", "", actual5));
                }
                // Seventh table: fourteen direct puts and one column passed to e1_2.m, with a
                // capacity of 15.
                HashMap columns6 = new HashMap(15);
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns6.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys6 = e1_2.m(columns6, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices6 = new HashSet(0);
                TableInfo expected6 = new TableInfo(StringDecoder.decode("", ""), columns6, foreignKeys6, indices6);
                TableInfo actual6 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected6.equals(actual6)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected6, "", "", actual6));
                }
                // Eighth table, the narrowest: a key column, two more direct puts and one column
                // passed to e1_2.m, with a capacity of 4.
                HashMap columns7 = new HashMap(4);
                columns7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns7.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys7 = e1_2.m(columns7, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices7 = new HashSet(0);
                TableInfo expected7 = new TableInfo(StringDecoder.decode("", ""), columns7, foreignKeys7, indices7);
                TableInfo actual7 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected7.equals(actual7)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected7, "", "", actual7));
                }
                // Ninth table: ten direct puts and one column passed to e1_2.m, with a capacity of
                // 11.
                HashMap columns8 = new HashMap(11);
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns8.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys8 = e1_2.m(columns8, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices8 = new HashSet(0);
                TableInfo expected8 = new TableInfo(StringDecoder.decode("", ""), columns8, foreignKeys8, indices8);
                TableInfo actual8 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected8.equals(actual8)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "SyZWoout", new StringBuilder(), expected8, "", "", actual8));
                }
                // Tenth table: ten direct puts and one column passed to e1_2.m, with a capacity of
                // 11.
                HashMap columns9 = new HashMap(11);
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns9.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys9 = e1_2.m(columns9, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices9 = new HashSet(0);
                TableInfo expected9 = new TableInfo(StringDecoder.decode("", ""), columns9, foreignKeys9, indices9);
                TableInfo actual9 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected9.equals(actual9)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected9, "", "", actual9));
                }
                // Eleventh table: ten direct puts and one column passed to e1_2.m, with a capacity
                // of 11.
                HashMap columns10 = new HashMap(11);
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns10.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys10 = e1_2.m(columns10, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices10 = new HashSet(0);
                TableInfo expected10 = new TableInfo(StringDecoder.decode("", ""), columns10, foreignKeys10, indices10);
                TableInfo actual10 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected10.equals(actual10)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected10, "", "", actual10));
                }
                // Twelfth table: ten direct puts and one column passed to e1_2.m, with a capacity
                // of 11.
                HashMap columns11 = new HashMap(11);
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns11.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys11 = e1_2.m(columns11, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices11 = new HashSet(0);
                TableInfo expected11 = new TableInfo(StringDecoder.decode("", ""), columns11, foreignKeys11, indices11);
                TableInfo actual11 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected11.equals(actual11)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected11, "", "", actual11));
                }
                // Thirteenth and last table: ten direct puts and one column passed to e1_2.m, with
                // a capacity of 11.
                HashMap columns12 = new HashMap(11);
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                columns12.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet foreignKeys12 = e1_2.m(columns12, StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                HashSet indices12 = new HashSet(0);
                TableInfo expected12 = new TableInfo(StringDecoder.decode("", ""), columns12, foreignKeys12, indices12);
                TableInfo actual12 = TableInfo.read(db, StringDecoder.decode("", ""));
                if (!expected12.equals(actual12)) {
                    return new RoomOpenHelper.ValidationResult(false, e1_2.i("", "", new StringBuilder(), expected12, "", "", actual12));
                }
                // Reached only when all thirteen tables match. A valid result needs no message, so
                // null is passed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Room calls this after createAllTables has built a new file. As in dropAllTables, the
            // loop only checks each callback for null.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                int version = AppDatabase_Impl.version;
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; ++i) {
                        // The callbacks do no work here; each one is only checked for null.
                        mCallbacks.get(i).getClass();
                    }
                }
            }

            // Runs after the migrations. This delegate does nothing at that point.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Runs before any migration. It removes the full-text-search sync triggers that DBUtil
            // knows about, so the migrations can change tables without those triggers firing.
            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The configuration's context is checked before the helper is built, so a missing context
        // fails here with a clear message instead of later, when the file is opened.
        final Context context = config.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name comes from the Room builder; with Room, a null name gives an in-memory
        // database. The two false flags turn off the no-backup directory and turn off data loss on
        // recovery, so a damaged file is not silently deleted.
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        // The factory set on the builder creates the real SQLite helper around this configuration.
        // The returned helper sends creation, migration and open events to the RoomOpenHelper
        // built above.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Builds the tracker that onOpen starts. After a write transaction, it tells observers which
     * of the listed tables changed.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The map is empty, so no table is treated as the shadow of another when changes are
        // reported.
        final HashMap shadowTablesMap = new HashMap(0);
        // The map is empty, so no view is linked to the tables it reads from.
        final HashMap viewTables = new HashMap(0);
        // Thirteen decoded table names, the same count as the tables that are validated and
        // dropped. Observers are notified only about tables named here, so a new table left out of
        // this list would never trigger updates.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * The schema declares no automatic migrations, so Room has none to add to the ones given on
     * the builder. The list returned is fixed-size and empty.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Since there are no automatic migrations, no spec classes need to be supplied through the
     * builder.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps six DAO types to the type converters each one needs. Every list is empty, so Room does
     * not require any converter instances to be registered before these DAOs are used.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap daoDependencyMap = new HashMap();
        daoDependencyMap.put(DayCalorieDao.class, Collections.emptyList());
        daoDependencyMap.put(FoodDao.class, Collections.emptyList());
        daoDependencyMap.put(ItemDataAccess.class, Collections.emptyList());
        daoDependencyMap.put(UserPrefs.class, Collections.emptyList());
        daoDependencyMap.put(StepDao.class, Collections.emptyList());
        daoDependencyMap.put(WeightDao.class, Collections.emptyList());
        return daoDependencyMap;
    }

    /**
     * Double-checked locking. The first read skips the lock once the DAO exists. The second check,
     * inside the lock, stops two racing threads from building two WeightDaoImpl objects. All five
     * getters lock on this same object, so DAO creation is never concurrent even across different
     * getters.
     */
    @Override
    public final WeightDao getWeightDao() {
        if (this.goalDao != null) {
            return this.goalDao;
        }
        synchronized (this) {
            if (this.goalDao == null) {
                this.goalDao = new WeightDaoImpl(this);
            }
            return this.goalDao;
        }
    }

    /**
     * Uses the pageDao field and the same locking as getWeightDao. It builds a PageDao with this
     * database and returns it as a DayCalorieDao.
     */
    @Override
    public final DayCalorieDao getStepDao() {
        if (this.pageDao != null) {
            return this.pageDao;
        }
        synchronized (this) {
            if (this.pageDao == null) {
                this.pageDao = new PageDao(this);
            }
            return this.pageDao;
        }
    }

    /**
     * Uses the trackDao field and the same locking as getWeightDao. It builds a
     * JsonPurchaseRoomDao and returns it as a FoodDao.
     */
    @Override
    public final FoodDao getFoodDao() {
        if (this.trackDao != null) {
            return this.trackDao;
        }
        synchronized (this) {
            if (this.trackDao == null) {
                this.trackDao = new JsonPurchaseRoomDao(this);
            }
            return this.trackDao;
        }
    }

    /**
     * Uses the itemDao field and the same locking as getWeightDao. It builds an ItemDao and
     * returns it as an ItemDataAccess.
     */
    @Override
    public final ItemDataAccess getWaterDao() {
        if (this.itemDao != null) {
            return this.itemDao;
        }
        synchronized (this) {
            if (this.itemDao == null) {
                this.itemDao = new ItemDao(this);
            }
            return this.itemDao;
        }
    }

    /**
     * Uses the recordDao field and the same locking as getWeightDao. It builds a RecordDaoImpl and
     * returns it as a StepDao.
     */
    @Override
    public final StepDao getBodyDao() {
        if (this.recordDao != null) {
            return this.recordDao;
        }
        synchronized (this) {
            if (this.recordDao == null) {
                this.recordDao = new RecordDaoImpl(this);
            }
            return this.recordDao;
        }
    }

    static {
        // Runs once, when the class is loaded, before any delegate method can read the field.
        version = 0;
    }

    // No caller in the app; the table names it would empty are hidden strings (see createInvalidationTracker).
    @Override
    public void clearAllTables() {
        // Every call throws, so rows can only be removed through the DAOs or by the table drops in
        // dropAllTables.
        throw new UnsupportedOperationException();
    }
}
