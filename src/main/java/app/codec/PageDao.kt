/*
 * Reads and writes Measurement rows through a RoomDatabase, implementing DayCalorieDao. Writes go
 * through two helpers built once in init: an insertion adapter that binds a Measurement's eleven
 * fields to a statement, and a shared delete statement that is borrowed and returned around each
 * use. Every method first asserts that it is not running inside a suspending transaction. Writes
 * wrap their single operation in a transaction that commits only once setTransactionSuccessful is
 * reached. Reads map each cursor row into a new Measurement, then close the cursor and release the
 * query in finally.
 */
package app.codec

import strings.StringDecoder
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.RoomDatabase
import app.model.Measurement
import app.util2.CalendarUtils
import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement

class PageDao(
    val __db: RoomDatabase,
) : DayCalorieDao {
    /**
     * Built once per DAO and reused by both insert methods; the adapter compiles its statement
     * from createQuery and rebinds it for each entity it writes.
     */
    val __insertionAdapterOfMeasurement: PageInsertAdapter

    /**
     * Shared across deleteAll calls; every acquire must be paired with a release so the single
     * compiled statement can be handed out again.
     */
    val __preparedStmtOfDeleteAll: PageDeleteStatement

    init {
        this.__insertionAdapterOfMeasurement = PageInsertAdapter(__db)
        this.__preparedStmtOfDeleteAll = PageDeleteStatement(__db)
    }

    public override fun insert(measurement: Measurement) {
        // Room's guard against running this blocking method from within a suspending transaction;
        // it throws in that case, before any transaction is opened.
        __db.assertNotSuspendingTransaction()
        // The write becomes visible only if setTransactionSuccessful runs; if the adapter throws,
        // endTransaction in finally rolls the write back and the exception propagates to the
        // caller.
        __db.beginTransaction()
        try {
            __insertionAdapterOfMeasurement.insert(measurement)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun insertAll(measurements: ArrayList<Measurement>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The adapter binds and executes the same statement for every element, so the whole
            // list commits or rolls back together; an empty list opens and commits a transaction
            // that writes nothing.
            __insertionAdapterOfMeasurement.insert(measurements)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        val _preparedStmt: SharedSQLiteStatement = __preparedStmtOfDeleteAll
        // Acquired before the transaction begins and released in finally after endTransaction, so
        // the statement goes back even when the delete throws.
        val _stmt: SupportSQLiteStatement = _preparedStmt.acquire()
        __db.beginTransaction()
        try {
            // The affected-row count this returns is discarded, so callers cannot tell how many
            // rows were removed.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            _preparedStmt.release(_stmt)
        }
    }

    public override fun getFirst(): Measurement? {
        // No arguments are bound to this query; it is released in finally together with the
        // cursor.
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = __db.query(_statement)
        try {
            // Each column index is looked up once, before any row is read; getColumnIndexOrThrow
            // throws IllegalArgumentException if the result set lacks that column, so a schema
            // mismatch fails here rather than midway through mapping.
            val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _result: Measurement?
            if (_cursor.moveToFirst()) {
                _result = Measurement()
                _result.startTime = _cursor.getLong(_columnIndexOfStartTime)
                _result.endTime = _cursor.getLong(_columnIndexOfEndTime)
                // Coordinates are read as Float, so values the insert adapter bound as double come
                // back narrowed to float precision.
                _result.latitude = _cursor.getFloat(_columnIndexOfLatitude)
                _result.longitude = _cursor.getFloat(_columnIndexOfLongitude)
                _result.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmpLabel: String?
                if (_cursor.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_columnIndexOfLabel)
                }
                _result.label = _tmpLabel ?: ""
                // These columns have no null check, so a NULL cell reaches the field as whatever
                // getString returns for it.
                _result.unit = _cursor.getString(_columnIndexOfUnit)
                _result.color = _cursor.getString(_columnIndexOfColor)
                _result.icon = _cursor.getString(_columnIndexOfIcon)
                _result.note = _cursor.getString(_columnIndexOfNote)
                _result.code = _cursor.getString(_columnIndexOfCode)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public override fun getAll(): ArrayList<Measurement> {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = __db.query(_statement)
        try {
            val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            // Presized to the row count; moveToNext starts from before the first row, so each row
            // is visited once and an empty result yields an empty list, never null.
            val _result: ArrayList<Measurement> = ArrayList<Measurement>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Measurement
                _item = Measurement()
                _item.startTime = _cursor.getLong(_columnIndexOfStartTime)
                _item.endTime = _cursor.getLong(_columnIndexOfEndTime)
                _item.latitude = _cursor.getFloat(_columnIndexOfLatitude)
                _item.longitude = _cursor.getFloat(_columnIndexOfLongitude)
                _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmpLabel: String?
                if (_cursor.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_columnIndexOfLabel)
                }
                // Same NULL-to-empty rule as getFirst: a missing label is stored on the item as
                // "".
                _item.label = _tmpLabel ?: ""
                _item.unit = _cursor.getString(_columnIndexOfUnit)
                _item.color = _cursor.getString(_columnIndexOfColor)
                _item.icon = _cursor.getString(_columnIndexOfIcon)
                _item.note = _cursor.getString(_columnIndexOfNote)
                _item.code = _cursor.getString(_columnIndexOfCode)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public override fun getByParentId(parentId: Long): ArrayList<Measurement> {
        StringDecoder.decode("", "")
        // Acquired with room for exactly one bound argument, which the parentId binding below
        // fills.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1)
        var _argIndex: Int = 1
        // SQLite arguments are numbered from 1, so parentId 42, for example, is bound as argument
        // 1 of the query.
        _statement.bindLong(_argIndex, parentId)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = __db.query(_statement)
        try {
            val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            // Rows are mapped exactly as in getAll; only the filtering argument differs.
            val _result: ArrayList<Measurement> = ArrayList<Measurement>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Measurement
                _item = Measurement()
                _item.startTime = _cursor.getLong(_columnIndexOfStartTime)
                _item.endTime = _cursor.getLong(_columnIndexOfEndTime)
                _item.latitude = _cursor.getFloat(_columnIndexOfLatitude)
                _item.longitude = _cursor.getFloat(_columnIndexOfLongitude)
                _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmpLabel: String?
                if (_cursor.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_columnIndexOfLabel)
                }
                _item.label = _tmpLabel ?: ""
                _item.unit = _cursor.getString(_columnIndexOfUnit)
                _item.color = _cursor.getString(_columnIndexOfColor)
                _item.icon = _cursor.getString(_columnIndexOfIcon)
                _item.note = _cursor.getString(_columnIndexOfNote)
                _item.code = _cursor.getString(_columnIndexOfCode)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the acquired query is returned to Room's shared pool even
            // if mapping a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Adds no behavior of its own; it runs deleteAll, including that method's transaction and
     * statement release.
     */
    public fun clear() {
        deleteAll()
    }
}
