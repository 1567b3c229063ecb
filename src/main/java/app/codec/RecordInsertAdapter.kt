/*
 * Maps an app.model.Task onto fourteen positional parameters of the insert statement returned by
 * createQuery, so that Room can insert Task rows.
 */
package app.codec

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Task
import strings.StringDecoder

class RecordInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<Task>(database) {

    override fun bind(statement: SupportSQLiteStatement, value: Task) {
        // Indexes run from 1 to 14 in the order of the column list in the SQL; the first three
        // take Long fields directly.
        statement.bindLong(1, value.firstSeen)
        statement.bindLong(2, value.expiresAt)
        statement.bindLong(3, value.deadline)
        // The !! after the null check asserts that the property is still non-null when read again;
        // if it became null between the check and the read, this would throw NullPointerException.
        if (value.title == null) { statement.bindNull(4) } else { statement.bindString(4, value.title!!) }
        statement.bindLong(5, value.priority.toLong())
        statement.bindLong(6, value.typeId.toLong())
        statement.bindDouble(7, value.value.toDouble())
        statement.bindDouble(8, value.scale.toDouble())
        if (value.tag == null) { statement.bindNull(9) } else { statement.bindString(9, value.tag!!) }
        if (value.category == null) { statement.bindNull(10) } else { statement.bindString(10, value.category!!) }
        if (value.notes == null) { statement.bindNull(11) } else { statement.bindString(11, value.notes!!) }
        if (value.source == null) { statement.bindNull(12) } else { statement.bindString(12, value.source!!) }
        if (value.summary == null) { statement.bindNull(13) } else { statement.bindString(13, value.summary!!) }
        if (value.detail == null) { statement.bindNull(14) } else { statement.bindString(14, value.detail!!) }
    }

    /**
     * The SQL text comes from StringDecoder.m with two literal arguments, and its column list must
     * line up with the fourteen indexes bound above.
     */
    override fun createQuery(): String =
        StringDecoder.m(
            "cE4URT5UaE9gIBhFYEw7QyggO04eTxFgFWFBZTJ0bmZWbyNgTCgoaVZgZmBFcB5hGWUGaSdlUSwRY0plMnRUdFBtImBAYC5vXWQDZFAsGm0IYR5UM3BUYF1gSG8hdFhvV1MibCVuLGVKYGZgQG8IdARvHFcvaVZoBWAUYCNvQ3RQbylOGW0oLFJ0L21AMRosDXQXbToyUSwRdF1tIzNRLFl0Im0cNCgsUnQvbUA1GiwNdBdtOjZRKVFWeUwGRWIgEW4ybABpLigNLGowGSxFLFIsTSx1LA4sTiwHLGwsDiwGLHgsUyx3KQ==",
            "Ux9GlHQQ"
        )
}
