/*
 * A Room shared statement whose SQL, returned by createQuery via StringDecoder.m, is compiled once
 * and reused.
 */
package app.codec

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import strings.StringDecoder

class ResetStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        StringDecoder.m("", "")
        return StringDecoder.m("", "")
    }
}
