package app.codec

import strings.StringDecoder
import app.tasks.b0_2
import app.tasks.e0_2
import app.tasks.z_2
import app.model.Measurement
import app.util2.CalendarUtils
import android.database.Cursor
import c2.b
import e2.f_2

class PageDao(
    val __db: z_2,
) : DayCalorieDao {
    val __insertionAdapterOfMeasurement: PageInsertAdapter

    val __preparedStmtOfDeleteAll: PageDeleteStatement

    init {
        this.__insertionAdapterOfMeasurement = PageInsertAdapter(__db)
        this.__preparedStmtOfDeleteAll = PageDeleteStatement(__db)
    }

    public override fun insert(measurement: Measurement) {
        __db.b()
        __db.c()
        try {
            __insertionAdapterOfMeasurement.f(measurement)
            __db.l()
        } finally {
            __db.i()
        }
    }

    public override fun insertAll(measurements: ArrayList<Measurement?>) {
        __db.b()
        __db.c()
        try {
            __insertionAdapterOfMeasurement.e(measurements)
            __db.l()
        } finally {
            __db.i()
        }
    }

    public fun deleteAll() {
        __db.b()
        val _preparedStmt: e0_2 = __preparedStmtOfDeleteAll
        val _stmt: f_2 = _preparedStmt.a()
        __db.c()
        try {
            _stmt.q()
            __db.l()
        } finally {
            __db.i()
            _preparedStmt.c(_stmt)
        }
    }

    public override fun getFirst(): Measurement? {
        val _statement: b0_2 = CalendarUtils.buildQuery("", "", "", "", 0)
        __db.b()
        val _cursor: Cursor = __db.k(_statement)
        try {
            val _columnIndexOfStartTime: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfEndTime: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLatitude: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLongitude: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLabel: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIcon: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCode: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _result: Measurement?
            if (_cursor.moveToFirst()) {
                _result = Measurement()
                _result.setStartTime(_cursor.getLong(_columnIndexOfStartTime))
                _result.setEndTime(_cursor.getLong(_columnIndexOfEndTime))
                _result.setLatitude(_cursor.getFloat(_columnIndexOfLatitude))
                _result.setLongitude(_cursor.getFloat(_columnIndexOfLongitude))
                _result.setUpdatedAt(_cursor.getLong(_columnIndexOfUpdatedAt))
                val _tmpLabel: String?
                if (_cursor.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_columnIndexOfLabel)
                }
                _result.setLabel(_tmpLabel)
                _result.setUnit(_cursor.getString(_columnIndexOfUnit))
                _result.setColor(_cursor.getString(_columnIndexOfColor))
                _result.setIcon(_cursor.getString(_columnIndexOfIcon))
                _result.setNote(_cursor.getString(_columnIndexOfNote))
                _result.setCode(_cursor.getString(_columnIndexOfCode))
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.k()
        }
    }

    public override fun getAll(): ArrayList<Measurement> {
        val _statement: b0_2 = CalendarUtils.buildQuery("", "", "", "", 0)
        __db.b()
        val _cursor: Cursor = __db.k(_statement)
        try {
            val _columnIndexOfStartTime: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfEndTime: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLatitude: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLongitude: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLabel: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIcon: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCode: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _result: ArrayList<Measurement> = ArrayList<Measurement>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Measurement
                _item = Measurement()
                _item.setStartTime(_cursor.getLong(_columnIndexOfStartTime))
                _item.setEndTime(_cursor.getLong(_columnIndexOfEndTime))
                _item.setLatitude(_cursor.getFloat(_columnIndexOfLatitude))
                _item.setLongitude(_cursor.getFloat(_columnIndexOfLongitude))
                _item.setUpdatedAt(_cursor.getLong(_columnIndexOfUpdatedAt))
                val _tmpLabel: String?
                if (_cursor.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_columnIndexOfLabel)
                }
                _item.setLabel(_tmpLabel)
                _item.setUnit(_cursor.getString(_columnIndexOfUnit))
                _item.setColor(_cursor.getString(_columnIndexOfColor))
                _item.setIcon(_cursor.getString(_columnIndexOfIcon))
                _item.setNote(_cursor.getString(_columnIndexOfNote))
                _item.setCode(_cursor.getString(_columnIndexOfCode))
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.k()
        }
    }

    public override fun getByParentId(parentId: Long): ArrayList<Measurement> {
        StringDecoder.decode("", "")
        val _statement: b0_2 = b0_2.j(1, StringDecoder.decode("", ""))
        var _argIndex: Int = 1
        _statement.D(_argIndex, parentId)
        __db.b()
        val _cursor: Cursor = __db.k(_statement)
        try {
            val _columnIndexOfStartTime: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfEndTime: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLatitude: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLongitude: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLabel: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIcon: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCode: Int = b.a(_cursor, StringDecoder.decode("", ""))
            val _result: ArrayList<Measurement> = ArrayList<Measurement>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Measurement
                _item = Measurement()
                _item.setStartTime(_cursor.getLong(_columnIndexOfStartTime))
                _item.setEndTime(_cursor.getLong(_columnIndexOfEndTime))
                _item.setLatitude(_cursor.getFloat(_columnIndexOfLatitude))
                _item.setLongitude(_cursor.getFloat(_columnIndexOfLongitude))
                _item.setUpdatedAt(_cursor.getLong(_columnIndexOfUpdatedAt))
                val _tmpLabel: String?
                if (_cursor.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(_columnIndexOfLabel)
                }
                _item.setLabel(_tmpLabel)
                _item.setUnit(_cursor.getString(_columnIndexOfUnit))
                _item.setColor(_cursor.getString(_columnIndexOfColor))
                _item.setIcon(_cursor.getString(_columnIndexOfIcon))
                _item.setNote(_cursor.getString(_columnIndexOfNote))
                _item.setCode(_cursor.getString(_columnIndexOfCode))
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.k()
        }
    }

    public override fun clear() {
        deleteAll()
    }
}
