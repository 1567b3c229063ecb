/*
 * Supplies the SQL text for the shared delete statement that PageDao's deleteAll acquires, runs
 * and then releases.
 */
package app.codec

import strings.StringDecoder
import androidx.room.SharedSQLiteStatement
import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class PageDeleteStatement(
    db: RoomDatabase,
) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        StringDecoder.decode("", "")
        val _query: String = StringDecoder.decode("", "")
        return _query
    }
}
