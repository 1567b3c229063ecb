/*
 * Binds a Measurement's fields to the positional parameters of the insert statement that PageDao's
 * two insert methods execute inside their transactions.
 */
package app.codec

import strings.StringDecoder
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.model.Measurement
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class PageInsertAdapter(
    db: RoomDatabase,
) : EntityInsertionAdapter<Measurement>(db) {
    override fun createQuery(): String = StringDecoder.decode("", "")

    /**
     * Parameters are numbered from 1 and must follow the placeholder order of the SQL from
     * createQuery: start time, end time, latitude, longitude and updated time, then label, unit,
     * color, icon, note and code.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Measurement) {
        statement.bindLong(1, entity.startTime)
        statement.bindLong(2, entity.endTime)
        // Float coordinates are widened to double for binding, so 12.5f is stored as 12.5; PageDao
        // reads them back with getFloat.
        statement.bindDouble(3, entity.latitude.toDouble())
        statement.bindDouble(4, entity.longitude.toDouble())
        statement.bindLong(5, entity.updatedAt)
        // Each text field binds SQL NULL instead of a string when it is null; on reading, PageDao
        // turns a NULL label into an empty string.
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpLabel)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpUnit)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpColor)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpIcon)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpNote)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmpCode)
        }
    }
}
