package app.codec

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import strings.StringDecoder

/** ItemDao's statement that empties the Summary table (deleteTags). */
class ClearAllStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = StringDecoder.decode("", "")
}
