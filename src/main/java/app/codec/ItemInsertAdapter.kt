/*
 * Binds one Summary per row for EntityInsertionAdapter, which runs createQuery's statement once
 * for each entity.
 */
package app.codec

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Summary
import strings.StringDecoder

/** Inserts Summary rows (ItemDao.insertPages, insertFavorite); the columns in the order ItemDao reads them. */
class ItemInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<Summary>(database) {

    /**
     * Positions 1 to 8 must follow the placeholder order of createQuery's statement, or values
     * land in the wrong columns. Each field here is bound as text.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Summary) {
        statement.bindString(1, entity.title)
        statement.bindLong(2, entity.timestamp)
        statement.bindString(3, entity.author)
        statement.bindString(4, entity.url)
        statement.bindString(5, entity.thumbnail)
        statement.bindString(6, entity.description)
        statement.bindString(7, entity.sourceName)
        statement.bindString(8, entity.language)
    }

    override fun createQuery(): String = StringDecoder.decode("", "")
}
