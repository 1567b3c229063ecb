/*
 * Binds the fields of a Profile to ten positional parameters of the insert SQL that createQuery
 * supplies, for Room's EntityInsertionAdapter to run once per entity.
 */
package app.codec

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Profile
import strings.StringDecoder

class ProfileInsertAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<Profile>(database) {

    override fun bind(statement: SupportSQLiteStatement, value: Profile) {
        // Indexes are 1-based and must follow the column order in the SQL text; a null string is
        // bound as SQL NULL rather than skipped, so all ten indexes are set on each call.
        if (value.name == null) { statement.bindNull(1) } else { statement.bindString(1, value.name) }
        statement.bindLong(2, value.lastSync)
        // version is widened to Long because integers are bound through bindLong.
        statement.bindLong(3, value.version.toLong())
        if (value.region == null) { statement.bindNull(4) } else { statement.bindString(4, value.region) }
        if (value.locale == null) { statement.bindNull(5) } else { statement.bindString(5, value.locale) }
        if (value.theme == null) { statement.bindNull(6) } else { statement.bindString(6, value.theme) }
        if (value.pin == null) { statement.bindNull(7) } else { statement.bindString(7, value.pin) }
        if (value.host == null) { statement.bindNull(8) } else { statement.bindString(8, value.host) }
        if (value.path == null) { statement.bindNull(9) } else { statement.bindString(9, value.path) }
        if (value.alias == null) { statement.bindNull(10) } else { statement.bindString(10, value.alias) }
    }

    /**
     * Room compiles this text when it acquires the statement and reuses it, calling bind for each
     * Profile inserted.
     */
    override fun createQuery(): String =
        StringDecoder.m("", "")
}
