/*
 * Binds one Workout per row for EntityInsertionAdapter, which runs createQuery's statement once
 * for each sport template inserted.
 */
package app.codec

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Workout
import strings.StringDecoder

/** Inserts sport rows (ItemDao.insertPageList); the columns in the order ItemDao reads them. */
class WorkoutInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<Workout>(database) {

    /**
     * Positions 1 to 26 follow the column order ItemDao reads back. Only title (1) and category
     * (17) may be null, and a null binds as SQL NULL. The other text fields use bindString
     * directly.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Workout) {
        entity.title.let { if (it == null) statement.bindNull(1) else statement.bindString(1, it) }
        statement.bindString(2, entity.note)
        statement.bindLong(3, entity.weight_n.toLong())
        statement.bindString(4, entity.tag)
        statement.bindLong(5, entity.sets.toLong())
        statement.bindString(6, entity.label)
        statement.bindLong(7, entity.code.toLong())
        statement.bindLong(8, entity.type.toLong())
        statement.bindDouble(9, entity.duration_n.toDouble())
        statement.bindString(10, entity.value)
        statement.bindLong(11, entity.duration)
        statement.bindString(12, entity.json)
        statement.bindString(13, entity.primaryId)
        statement.bindString(14, entity.secondaryId)
        statement.bindString(15, entity.iconUrl)
        statement.bindString(16, entity.subtitle)
        entity.category.let { if (it == null) statement.bindNull(17) else statement.bindString(17, it) }
        statement.bindString(18, entity.colorHex)
        statement.bindString(19, entity.source)
        statement.bindString(20, entity.status)
        statement.bindString(21, entity.owner)
        statement.bindString(22, entity.region)
        statement.bindString(23, entity.locale)
        statement.bindString(24, entity.extra)
        statement.bindString(25, entity.extraTwo)
        statement.bindString(26, entity.extraThree)
    }

    /**
     * The statement must hold 26 placeholders in the order that bind fills them.
     */
    override fun createQuery(): String = StringDecoder.decode("", "")
}
