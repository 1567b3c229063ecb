/*
 * Implements RecordStore on a Room database. Three nested adapters supply the write statements,
 * and each read method runs a query and maps every cursor row into a Record with seven numeric
 * fields. Every write opens a transaction and marks it successful only after the statement or
 * adapter call returns, then ends it in a finally block, so an exception leaves the transaction
 * rolled back. Reads bind their arguments, run the query, then close the cursor and release the
 * pooled query in finally. Each public method first calls db.assertNotSuspendingTransaction()
 * before touching the database.
 */
package app.drink;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.util2.CalendarUtils;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WaterRecordDaoImpl implements RecordStore {
    /**
     * Database shared by every method and by all three adapters. It owns the transactions and the
     * statement pools they draw from.
     */
    public final RoomDatabase db;

    /**
     * Adapter used by insertAll and update. It compiles its SQL from Insert.createQuery and binds
     * a Record into seven positions.
     */
    public final Insert insertionAdapter;

    /**
     * Typed adapter used by insert. Its statement takes seven column values plus the id as the row
     * key.
     */
    public final Delete deletionAdapter;

    /**
     * Shared statement with no bound arguments, executed only by clear.
     */
    public final DeleteAll deleteAllStatement;

    /**
     * Each adapter is built once here and reused for the DAO's lifetime, so their compiled
     * statements can be reused across calls instead of being recompiled.
     */
    public WaterRecordDaoImpl(RoomDatabase database) {
        db = database;
        new AtomicBoolean(false);
        insertionAdapter = new Insert(database);
        new AtomicBoolean(false);
        deletionAdapter = new Delete(database);
        deleteAllStatement = new DeleteAll(database);
    }

    @Override
    public final int insert(final Record setRecord) {
        db.assertNotSuspendingTransaction();
        int total = 0;
        db.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
            int _updated;
            try {
                deletionAdapter.bind(_stmt, setRecord);
                _updated = _stmt.executeUpdateDelete();
            } finally {
                // The release sits in an inner finally so the statement goes back to the adapter
                // even when bind or execute throws.
                deletionAdapter.release(_stmt);
            }
            total += _updated;
            // The success flag is set only after the statement ran. If anything above throws,
            // endTransaction rolls the change back.
            db.setTransactionSuccessful();
            return total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertAll(final ArrayList<Record> setRecords) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(setRecords);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void update(final Record setRecord) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Single-record write through the same insertion adapter as insertAll. Its behaviour
            // on an existing id is decided by the SQL from Insert.createQuery.
            insertionAdapter.insert(setRecord);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void clear() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens. It is released in finally after
        // endTransaction, so the shared statement is freed even when the delete fails.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public final ArrayList<Record> findBetween(final long start, final long end) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if
            // a column is absent, so a schema mismatch fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            // The list is pre-sized to the cursor's row count, so adding every row needs no
            // regrowth.
            final ArrayList<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final long _tmpLastUsed;
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                // The constructor arguments must follow this order: id, sessionId, duration,
                // count, level, lastUsed, size. Swapping two fields of the same type would compile
                // but store values in the wrong fields.
                _item = new Record(_tmpId,_tmpSessionId,_tmpDuration,_tmpCount,_tmpLevel,_tmpLastUsed,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released. release returns the
            // RoomSQLiteQuery to Room's shared pool, so it must not be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<Record> findWithin(final long start, final long end) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final ArrayList<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final long _tmpLastUsed;
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new Record(_tmpId,_tmpSessionId,_tmpDuration,_tmpCount,_tmpLevel,_tmpLastUsed,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final int count() {
        // The query is built by CalendarUtils.buildQuery with a zero argument, and nothing is
        // bound to it.
        final RoomSQLiteQuery _statement = CalendarUtils.buildQuery("", "", "", "", 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            // The count is read from column 0 of the first row. If the cursor has no rows, the
            // result falls back to 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<Record> getAll() {
        final RoomSQLiteQuery _statement = CalendarUtils.buildQuery("", "", "", "", 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final ArrayList<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final long _tmpLastUsed;
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new Record(_tmpId,_tmpSessionId,_tmpDuration,_tmpCount,_tmpLevel,_tmpLastUsed,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<Record> getLatest() {
        final RoomSQLiteQuery _statement = CalendarUtils.buildQuery("", "", "", "", 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final ArrayList<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final long _tmpLastUsed;
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new Record(_tmpId,_tmpSessionId,_tmpDuration,_tmpCount,_tmpLevel,_tmpLastUsed,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Insertion adapter whose SQL comes from createQuery. Room compiles that SQL and calls bind
     * once per record passed to insert.
     */
    public static final class Insert extends EntityInsertionAdapter {

        public Insert(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return StringDecoder.decode("", "");
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object value) {
            final Record item;
            // The cast throws ClassCastException if anything other than a Record is passed to
            // insert.
            item = (Record)value;
            // Positions 1 to 7 must match the column order in the SQL from createQuery: id,
            // sessionId, duration, count, level, lastUsed, size.
            statement.bindLong(1,item.id);
            statement.bindLong(2,item.sessionId);
            statement.bindLong(3,item.duration);
            statement.bindLong(4,item.count);
            statement.bindLong(5,item.level);
            statement.bindLong(6,item.lastUsed);
            statement.bindLong(7,item.size);
        }
    }

    /**
     * Typed adapter used by insert. bind fills seven column values and then the id, so the
     * statement affects at most the row whose key equals that id.
     */
    public static final class Delete extends EntityDeletionOrUpdateAdapter<Record> {

        public Delete(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // bind fills positions 1 through 8, so the SQL returned here must declare at least
            // eight parameters in that order. Otherwise binding fails.
            return StringDecoder.decode("PFALQTdFbU8aIDtCPVI8IA93U3QicglyMmMCcgVzJyA6RRsgA2kpZSZ0E3QLYEg9Tz8eYCNhImU3IFAgXiwnYwhwLmMKdDRfPm8WdR9lCCBSIA0sJ2M3cDZjBHQYXzJuAHQvIF4gciwoch9jHXIMXxt5QmUnIGsgaCwNcgRjKHINXztpDmUtIHUgRSwSbAlzG19XZC50CXQ-bQhzFWEqcAkgciBcIBpIDVI_IBJpDGUBdFt0PmB2PXc_",
                    "WmaGG8SI");
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Record entity) {
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.sessionId);
            statement.bindLong(3, entity.duration);
            statement.bindLong(4, entity.count);
            statement.bindLong(5, entity.level);
            statement.bindLong(6, entity.lastUsed);
            statement.bindLong(7, entity.size);

            // key of the row to match
            statement.bindLong(8, entity.id);
        }
    }

    /**
     * Statement with no parameters. SharedSQLiteStatement hands out one reusable compiled
     * instance, and clear acquires and releases it around each run.
     */
    public static final class DeleteAll extends SharedSQLiteStatement {

        public DeleteAll(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            StringDecoder.decode("", "");
            return StringDecoder.decode("", "");
        }
    }
}
