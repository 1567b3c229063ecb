/*
 * Binds one SessionRecord per row for EntityInsertionAdapter, which runs createQuery's statement
 * once for each entity it is given.
 */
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

    /**
     * The four numeric fields bind as integers. Fields 5 to 11 are nullable text: a null binds as
     * SQL NULL, so the column keeps null rather than some text.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: SessionRecord) {
        statement.bindLong(1, entity.createdAt)
        statement.bindLong(2, entity.updatedAt)
        statement.bindLong(3, entity.startedAt)
        // state is an Int, widened to Long because SQLite binds whole numbers as 64-bit.
        statement.bindLong(4, entity.state.toLong())
        entity.name.let { if (it == null) statement.bindNull(5) else statement.bindString(5, it) }
        entity.author.let { if (it == null) statement.bindNull(6) else statement.bindString(6, it) }
        entity.category.let { if (it == null) statement.bindNull(7) else statement.bindString(7, it) }
        entity.url.let { if (it == null) statement.bindNull(8) else statement.bindString(8, it) }
        entity.tag.let { if (it == null) statement.bindNull(9) else statement.bindString(9, it) }
        entity.locale.let { if (it == null) statement.bindNull(10) else statement.bindString(10, it) }
        entity.color.let { if (it == null) statement.bindNull(11) else statement.bindString(11, it) }
    }

    /**
     * The statement must hold 11 placeholders in the order that bind fills them.
     */
    override fun createQuery(): String = StringDecoder.decode("", "")
}
