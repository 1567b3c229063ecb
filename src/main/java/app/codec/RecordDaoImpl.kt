package app.codec

import app.tasks.b0_2
import app.tasks.e0_2
import app.tasks.j_2
import app.tasks.z_2
import android.database.Cursor
import app.model.Record
import c2.b
import e2.f_2
import strings.StringDecoder

class RecordDaoImpl(val database: z_2) : StepDao {
  val insertAdapter =
      object : j_2(database) {
        override fun b(): String = StringDecoder.decode("", ""
  )

        override fun d(statement: f_2, entity: Any) {
          // The adapter hands over untyped entities; every one of them is a Record.
          entity as Record
          statement.D(1, entity.id)
          statement.D(2, entity.type.toLong())
          statement.D(3, entity.status.toLong())
          statement.D(4, entity.createdAt)
          statement.D(5, entity.updatedAt)
          val _tmpTitle: String? = entity.title
          if (_tmpTitle == null) {
            statement.i0(6)
          } else {
            statement.p(6, _tmpTitle)
          }
          val _tmpText: String? = entity.text
          if (_tmpText == null) {
            statement.i0(7)
          } else {
            statement.p(7, _tmpText)
          }
          val _tmpDescription: String? = entity.description
          if (_tmpDescription == null) {
            statement.i0(8)
          } else {
            statement.p(8, _tmpDescription)
          }
          val _tmpTag: String? = entity.tag
          if (_tmpTag == null) {
            statement.i0(9)
          } else {
            statement.p(9, _tmpTag)
          }
          val _tmpNote: String? = entity.note
          if (_tmpNote == null) {
            statement.i0(10)
          } else {
            statement.p(10, _tmpNote)
          }
          val _tmpExtra: String? = entity.extra
          if (_tmpExtra == null) {
            statement.i0(11)
          } else {
            statement.p(11, _tmpExtra)
          }
        }
      }

  val clearQuery = object : e0_2(database) {
    override fun b(): String {
      StringDecoder.decode("", "")
      return StringDecoder.decode("", "")
    }
  }

  override fun insertAll(users: ArrayList<Record>) {
    database.b()
    database.c()
    try {
      insertAdapter.e(users)
      database.l()
    } finally {
      database.i()
    }
  }

  override fun getById(id: Long): Record? {
    val _sql: String = StringDecoder.decode("", ""
  )
    val _statement: b0_2 = b0_2.j(1, _sql)
    var _argIndex: Int = 1
    _statement.D(_argIndex, id)
    database.b()
    val _cursor: Cursor = database.k(_statement)
    try {
      val _cursorIndexOfId: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfType: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfStatus: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTitle: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfText: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfDescription: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTag: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfNote: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfExtra: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _result: Record?
      if (_cursor.moveToFirst()) {
        _result = Record().also {
          it.id = _cursor.getLong(_cursorIndexOfId)
          it.type = _cursor.getInt(_cursorIndexOfType)
          it.status = _cursor.getInt(_cursorIndexOfStatus)
          it.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          it.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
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
      _statement.k()
    }
  }

  override fun getAll(): ArrayList<Record> {
    val _sql: String = StringDecoder.decode("",
        ""
  )
    val _statement: b0_2 = b0_2.j(0, _sql)
    database.b()
    val _cursor: Cursor = database.k(_statement)
    try {
      val _cursorIndexOfId: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfType: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfStatus: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTitle: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfText: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfDescription: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTag: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfNote: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfExtra: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _result: ArrayList<Record> = ArrayList<Record>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Record
        _item = Record().also {
          it.id = _cursor.getLong(_cursorIndexOfId)
          it.type = _cursor.getInt(_cursorIndexOfType)
          it.status = _cursor.getInt(_cursorIndexOfStatus)
          it.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          it.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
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
      _statement.k()
    }
  }

  override fun insert(user: Record) {
    database.b()
    database.c()
    try {
      insertAdapter.f(user)
      database.l()
    } finally {
      database.i()
    }
  }

  override fun getCurrent(limit: Long): Record? {
    val _sql: String = StringDecoder.decode("", ""
  )
    val _statement: b0_2 = b0_2.j(2, _sql)
    var _argIndex: Int = 1
    _statement.D(_argIndex, limit)
    _argIndex = 2
    _statement.D(_argIndex, limit)
    database.b()
    val _cursor: Cursor = database.k(_statement)
    try {
      val _cursorIndexOfId: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfType: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfStatus: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfCreatedAt: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfUpdatedAt: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTitle: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfText: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfDescription: Int = b.a(_cursor,
          StringDecoder.decode("", ""))
      val _cursorIndexOfTag: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfNote: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _cursorIndexOfExtra: Int = b.a(_cursor, StringDecoder.decode("", ""))
      val _result: Record?
      if (_cursor.moveToFirst()) {
        _result = Record().also {
          it.id = _cursor.getLong(_cursorIndexOfId)
          it.type = _cursor.getInt(_cursorIndexOfType)
          it.status = _cursor.getInt(_cursorIndexOfStatus)
          it.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          it.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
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
      _statement.k()
    }
  }

  public fun deleteAll() {
    database.b()
    val _stmt: f_2 = clearQuery.a()
    database.c()
    try {
      _stmt.q()
      database.l()
    } finally {
      database.i()
      clearQuery.c(_stmt)
    }
  }

  override fun clearAll() {
    deleteAll()
  }
}
