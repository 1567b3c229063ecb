/*
 * Implements DrinkDao on a Room database, reading and writing DrinkRecord rows. Writes run a
 * shared insert adapter or a shared delete statement inside a transaction that is marked
 * successful only after the statement returns, so a throw rolls the write back. Reads acquire a
 * RoomSQLiteQuery, map columns to DrinkRecord through indexes resolved by name, and close the
 * cursor and release the query in finally. Every method runs synchronously on the calling thread
 * and first asserts it is not inside a suspending transaction.
 */
package app.drink;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import strings.StringDecoder;
import app.util2.CalendarUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordDaoImpl implements DrinkDao {
    public final RoomDatabase __db;
    /**
     * Both helpers are created once per DAO and reused on every call; the delete statement hands
     * out a compiled statement that has to be released after each use.
     */
    public final RecordInsertAdapter __insertAdapter;
    public final RecordDeleteAllStatement __preparedStmtOfDeleteAll;

    public RecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertAdapter = new RecordInsertAdapter(__db);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new RecordDeleteAllStatement(__db);
    }

    @Override // app.drink.DrinkDao
    public final void clearAll() {
        this.__db.assertNotSuspendingTransaction();
        // The acquired statement is released in finally, so a later clearAll can reuse it even if
        // the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override // app.drink.DrinkDao
    public final void insertAll(ArrayList<DrinkRecord> records) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction: if any insert throws, none of the rows are
            // kept. An empty list commits an empty transaction.
            this.__insertAdapter.insert(records);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.drink.DrinkDao
    public final DrinkRecord findById(long id) {
        StringDecoder.decode("", "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1);
        // SQLite bind arguments count from 1, and the query was acquired with room for exactly
        // one.
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            // Column positions are looked up by name once per call. A missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException, and the finally block still
            // closes the cursor.
            int cursorIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            DrinkRecord drinkRecord = null;
            // Only the first row is read. With no match, moveToFirst returns false and the method
            // returns null, so callers must handle a missing record.
            if (cursor.moveToFirst()) {
                // Constructor arguments follow the seven resolved columns: two longs, three ints,
                // then two longs.
                drinkRecord = new DrinkRecord(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getInt(cursorIndexOrThrow3), cursor.getInt(cursorIndexOrThrow4), cursor.getInt(cursorIndexOrThrow5), cursor.getLong(cursorIndexOrThrow6), cursor.getLong(cursorIndexOrThrow7));
            }
            return drinkRecord;
        } finally {
            // A released query goes back to Room's pool and must not be touched afterwards, so
            // release comes last.
            cursor.close();
            query.release();
        }
    }

    @Override // app.drink.DrinkDao
    public final void insert(DrinkRecord record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter's plain insert returns nothing, so the new row id is not passed back to
            // the caller.
            this.__insertAdapter.insert(record);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.drink.DrinkDao
    public final ArrayList<DrinkRecord> getPending() {
        // The query comes from CalendarUtils.acquireQuery instead of RoomSQLiteQuery.acquire; it
        // is still released in finally like the one in findById.
        RoomSQLiteQuery query = CalendarUtils.acquireQuery("", "", "", "", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            int cursorIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            // Presized to the cursor's row count; no rows give an empty list, never null.
            ArrayList<DrinkRecord> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext reads every row including the
            // first.
            while (cursor.moveToNext()) {
                arrayList.add(new DrinkRecord(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getInt(cursorIndexOrThrow3), cursor.getInt(cursorIndexOrThrow4), cursor.getInt(cursorIndexOrThrow5), cursor.getLong(cursorIndexOrThrow6), cursor.getLong(cursorIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.drink.DrinkDao
    public final ArrayList<DrinkRecord> getCompleted() {
        // Same mapping as getPending with only the query differing. A change to the columns or to
        // DrinkRecord's constructor must be made here, in getPending, in getAll and in findById.
        RoomSQLiteQuery query = CalendarUtils.acquireQuery("", "", "", "", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            int cursorIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            ArrayList<DrinkRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row becomes a new DrinkRecord; the list holds no reference to the cursor
                // once it is closed.
                arrayList.add(new DrinkRecord(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getInt(cursorIndexOrThrow3), cursor.getInt(cursorIndexOrThrow4), cursor.getInt(cursorIndexOrThrow5), cursor.getLong(cursorIndexOrThrow6), cursor.getLong(cursorIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.drink.DrinkDao
    public final ArrayList<DrinkRecord> getAll() {
        // Loads every row the query returns into memory at once, so the list grows with the table.
        RoomSQLiteQuery query = CalendarUtils.acquireQuery("", "", "", "", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query);
        try {
            int cursorIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            ArrayList<DrinkRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new DrinkRecord(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getInt(cursorIndexOrThrow3), cursor.getInt(cursorIndexOrThrow4), cursor.getInt(cursorIndexOrThrow5), cursor.getLong(cursorIndexOrThrow6), cursor.getLong(cursorIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, even when mapping a row throws.
            cursor.close();
            query.release();
        }
    }
}
