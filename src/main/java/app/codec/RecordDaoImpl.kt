/*
 * Maps Record objects to and from rows of a Room database through the StepDao methods. Writes go
 * through insertAdapter, which binds eleven Record fields to positional parameters. Each write
 * runs inside a transaction that is marked successful only if the insert finishes without
 * throwing. Reads acquire a pooled RoomSQLiteQuery, bind arguments, resolve every column index by
 * name, copy the columns into new Record instances, then close the cursor and release the query in
 * finally blocks. All SQL text and column names come from StringDecoder.decode at the point of
 * use.
 */
package app.codec

import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import android.database.Cursor
import app.model.Record
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import strings.StringDecoder

/**
 * Keeps the RoomDatabase passed in and uses it for every query, transaction and statement below;
 * the two statement objects are created once per instance and reused across calls.
 */
class RecordDaoImpl(val database: RoomDatabase) : StepDao {
  /**
   * Turns one Record into parameter bindings: parameters 1 to 5 always receive numbers, and
   * parameters 6 to 11 receive either a string or SQL NULL, depending on the field.
   */
  val insertAdapter =
      object : EntityInsertionAdapter<Any>(database) {
        // Room asks for this text when it compiles the insert statement, and its placeholders must
        // line up with the eleven indexes bound in bind.
        override fun createQuery(): String = StringDecoder.decode("", ""
  )

        override fun bind(statement: SupportSQLiteStatement, entity: Any) {
          // The adapter hands over untyped entities; every one of them is a Record.
          entity as Record
          statement.bindLong(1, entity.date)
          // steps and status are Int on Record and are widened to Long because bindLong is the
          // integer binder, so 8000 steps binds as 8000L.
          statement.bindLong(2, entity.steps.toLong())
          statement.bindLong(3, entity.status.toLong())
          statement.bindLong(4, entity.createdAt)
          statement.bindLong(5, entity.updateTime)
          // Each nullable text field is read once into a local so the null check and the bind see
          // the same value; null binds SQL NULL instead of calling bindString.
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmpTitle)
          }
          val _tmpText: String? = entity.text
          if (_tmpText == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmpText)
          }
          val _tmpDescription: String? = entity.description
          if (_tmpDescription == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmpDescription)
          }
          val _tmpTag: String? = entity.tag
          if (_tmpTag == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmpTag)
          }
          val _tmpNote: String? = entity.note
          if (_tmpNote == null) {
            statement.bindNull(10)
          } else {
            statement.bindString(10, _tmpNote)
          }
          val _tmpExtra: String? = entity.extra
          if (_tmpExtra == null) {
            statement.bindNull(11)
          } else {
            statement.bindString(11, _tmpExtra)
          }
        }
      }

  /**
   * Wraps one compiled statement that Room can reuse between calls; deleteAll acquires it and must
   * hand it back with release after use.
   */
  val clearQuery = object : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
      StringDecoder.decode("", "")
      return StringDecoder.decode("", "")
    }
  }

  /**
   * Inserts the whole list in one transaction, so if any insert throws, endTransaction runs
   * without the success mark and none of the rows are kept; an empty list commits a transaction
   * with no writes.
   */
  override fun insertAll(users: ArrayList<Record>) {
    // Fails fast when the caller is inside a suspending Room transaction, which this blocking call
    // cannot share.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      insertAdapter.insert(users)
      database.setTransactionSuccessful()
    } finally {
      // Always reached, so the transaction is closed even when insert throws; without
      // setTransactionSuccessful beforehand the work is rolled back.
      database.endTransaction()
    }
  }

  /**
   * Binds id to the single placeholder and maps only the first row returned; an empty result
   * yields null instead of throwing.
   */
  override fun getById(id: Long): Record? {
    val _sql: String = StringDecoder.decode("", ""
  )
    // The second argument is the placeholder count; acquire may return a pooled query object,
    // which is why release must run in finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = database.query(_statement)
    try {
      // Column indexes are resolved by name once, before any row is read; a name missing from the
      // result throws IllegalArgumentException, and the finally block still closes the cursor.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTag: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfExtra: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _result: Record?
      if (_cursor.moveToFirst()) {
        _result = Record().also {
          // Going by these assignments, the index named Id fills date and the index named Type
          // fills steps.
          it.date = _cursor.getLong(_cursorIndexOfId)
          it.steps = _cursor.getInt(_cursorIndexOfType)
          it.status = _cursor.getInt(_cursorIndexOfStatus)
          it.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          it.updateTime = _cursor.getLong(_cursorIndexOfUpdatedAt)
          // isNull is checked before getString, so a NULL column becomes a null field rather than
          // going through getString.
          it.title = if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle)
          it.text = if (_cursor.isNull(_cursorIndexOfText)) null else _cursor.getString(_cursorIndexOfText)
          it.description = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
          it.tag = if (_cursor.isNull(_cursorIndexOfTag)) null else _cursor.getString(_cursorIndexOfTag)
          it.note = if (_cursor.isNull(_cursorIndexOfNote)) null else _cursor.getString(_cursorIndexOfNote)
          it.extra = if (_cursor.isNull(_cursorIndexOfExtra)) null else _cursor.getString(_cursorIndexOfExtra)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Runs after close, so the pooled query is handed back only once the cursor is finished with
      // it.
      _statement.release()
    }
  }

  /**
   * Runs a query with no parameters and builds one Record per row, in cursor order; an empty
   * result returns an empty list, never null.
   */
  override fun getAll(): ArrayList<Record> {
    val _sql: String = StringDecoder.decode("",
        ""
  )
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = database.query(_statement)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTag: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfExtra: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      // Sized from getCount so the list does not need to grow; a 30-row cursor, for example,
      // preallocates 30 slots.
      val _result: ArrayList<Record> = ArrayList<Record>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext visits every row exactly once, the
      // first included.
      while (_cursor.moveToNext()) {
        val _item: Record
        _item = Record().also {
          it.date = _cursor.getLong(_cursorIndexOfId)
          it.steps = _cursor.getInt(_cursorIndexOfType)
          it.status = _cursor.getInt(_cursorIndexOfStatus)
          it.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          it.updateTime = _cursor.getLong(_cursorIndexOfUpdatedAt)
          it.title = if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle)
          it.text = if (_cursor.isNull(_cursorIndexOfText)) null else _cursor.getString(_cursorIndexOfText)
          it.description = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
          it.tag = if (_cursor.isNull(_cursorIndexOfTag)) null else _cursor.getString(_cursorIndexOfTag)
          it.note = if (_cursor.isNull(_cursorIndexOfNote)) null else _cursor.getString(_cursorIndexOfNote)
          it.extra = if (_cursor.isNull(_cursorIndexOfExtra)) null else _cursor.getString(_cursorIndexOfExtra)
        }
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same transaction pattern as insertAll, applied to a single Record.
   */
  override fun insert(user: Record) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      insertAdapter.insert(user)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * The query has two placeholders and both receive limit, so the same value is used in two places
   * in the SQL; like getById, it maps only the first row and returns null when there is none.
   */
  override fun getCurrent(limit: Long): Record? {
    val _sql: String = StringDecoder.decode("", ""
  )
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, limit)
    _argIndex = 2
    _statement.bindLong(_argIndex, limit)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = database.query(_statement)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTag: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfExtra: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
      val _result: Record?
      if (_cursor.moveToFirst()) {
        _result = Record().also {
          it.date = _cursor.getLong(_cursorIndexOfId)
          it.steps = _cursor.getInt(_cursorIndexOfType)
          it.status = _cursor.getInt(_cursorIndexOfStatus)
          it.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          it.updateTime = _cursor.getLong(_cursorIndexOfUpdatedAt)
          it.title = if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle)
          it.text = if (_cursor.isNull(_cursorIndexOfText)) null else _cursor.getString(_cursorIndexOfText)
          it.description = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
          it.tag = if (_cursor.isNull(_cursorIndexOfTag)) null else _cursor.getString(_cursorIndexOfTag)
          it.note = if (_cursor.isNull(_cursorIndexOfNote)) null else _cursor.getString(_cursorIndexOfNote)
          it.extra = if (_cursor.isNull(_cursorIndexOfExtra)) null else _cursor.getString(_cursorIndexOfExtra)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it only after
   * endTransaction, so it goes back for reuse only once the transaction has closed.
   */
  public override fun deleteAll() {
    database.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = clearQuery.acquire()
    database.beginTransaction()
    try {
      // The number of affected rows is returned by this call but not used.
      _stmt.executeUpdateDelete()
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
      clearQuery.release(_stmt)
    }
  }

  /**
   * Delegates to deleteAll, so it runs the same suspending-transaction check and the same
   * transaction handling.
   */
  fun clearAll() {
    deleteAll()
  }
}
