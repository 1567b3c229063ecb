package app.codec

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.SessionRecord
import strings.StringDecoder

/** Inserts SessionRecord rows (ItemDao.insertSport, insertTags); the columns in the order ItemDao reads them. */
class LogInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<SessionRecord>(database) {

    override fun bind(statement: SupportSQLiteStatement, entity: SessionRecord) {
        statement.bindLong(1, entity.createdAt)
        statement.bindLong(2, entity.updatedAt)
        statement.bindLong(3, entity.startedAt)
        statement.bindLong(4, entity.state.toLong())
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.author)
        statement.bindString(7, entity.category)
        statement.bindString(8, entity.url)
        statement.bindString(9, entity.tag)
        statement.bindString(10, entity.locale)
        statement.bindString(11, entity.color)
    }

    override fun createQuery(): String = StringDecoder.decode("", "")
}
