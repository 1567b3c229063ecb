/*
 * Stores and reads weight entries as DateStamp rows. Inserts go through an EntityInsertionAdapter
 * inside a transaction, and deleteAll runs a shared statement. Every read goes through the private
 * query, which builds the DateStamp list from a cursor, and the single-row finders take its first
 * row. Every public method asserts that no suspending transaction is open before it touches the
 * database.
 */
package app.codec

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.DateStamp
import strings.StringDecoder

/**
 * The weight DAO that AppDatabase_Impl creates, in the form of the other DAO implementations here: its
 * statements, like theirs and the table's columns, are hidden strings.
 */
class WeightDaoImpl(val database: RoomDatabase) : WeightDao {

    val insertAdapter = object : EntityInsertionAdapter<DateStamp>(database) {
        override fun createQuery(): String = StringDecoder.decode("", "")

        override fun bind(statement: SupportSQLiteStatement, entity: DateStamp) {
            statement.bindLong(1, entity.dateCode)
            statement.bindDouble(2, entity.weight.toDouble())
            // SQLite has no boolean type, so the flag is stored as 1 or 0. It is read back with !=
            // 0, so any nonzero value reads as true.
            statement.bindLong(3, if (entity.flag) 1L else 0L)
            statement.bindLong(4, entity.timestampMs)
        }
    }

    override fun insert(weight: DateStamp) {
        database.assertNotSuspendingTransaction()
        // The insert commits only if setTransactionSuccessful runs. If insertAdapter throws,
        // endTransaction in finally rolls the transaction back.
        database.beginTransaction()
        try {
            insertAdapter.insert(weight)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * firstOrNull returns null when the query finds no row.
     */
    override fun findByDayTime(dayTime: Long): DateStamp? = query(dayTime).firstOrNull()

    override fun findLatestBefore(dayTime: Long): DateStamp? = query(dayTime).firstOrNull()

    override fun getLatest(): DateStamp? = query(null).firstOrNull()

    override fun findLatest(): DateStamp? = query(null).firstOrNull()

    override fun findStart(): DateStamp? = query(null).firstOrNull()

    override fun getAll(): List<DateStamp> = query(null)

    override fun getWeightByTimestamp(timestamp: Long): DateStamp? = query(timestamp).firstOrNull()

    val deleteAllStatement = DeleteStatement(database)

    override fun deleteAll() {
        database.assertNotSuspendingTransaction()
        // The shared statement is taken before the transaction and released in finally. It goes
        // back to the DAO even when the delete throws.
        val statement = deleteAllStatement.acquire()
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteAllStatement.release(statement)
        }
    }

    // Runs one of the DAO's queries, with the day as its one argument when given.
    private fun query(dayTime: Long?): ArrayList<DateStamp> {
        // acquire's second argument is the number of bind arguments: 0 when no day is given, 1
        // otherwise. For example, query(5L) binds 5 at position 1.
        val statement = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), if (dayTime == null) 0 else 1)
        if (dayTime != null) statement.bindLong(1, dayTime)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement)
        try {
            // Column indices are looked up once, before the loop. getColumnIndexOrThrow throws if
            // the cursor lacks a column.
            val dateCodeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val weightIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val flagIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val timestampIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // The list is presized to the row count. An empty cursor gives an empty list, which
            // the finders turn into null.
            val result = ArrayList<DateStamp>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    DateStamp(
                        cursor.getLong(dateCodeIndex), cursor.getFloat(weightIndex),
                        cursor.getInt(flagIndex) != 0, cursor.getLong(timestampIndex)
                    )
                )
            }
            return result
        } finally {
            // Closing the cursor and releasing the query in finally returns the RoomSQLiteQuery to
            // Room's pool even when reading fails.
            cursor.close()
            statement.release()
        }
    }
}
