/*
 * Reads and writes three kinds of rows (Workout, SessionRecord and Summary) through a Room
 * database and maps cursor rows to model objects by hand. Read methods get a query object, bind
 * arguments starting at placeholder 1, run it, look up every column index once before the row
 * loop, copy each row into a new object, and in finally close the cursor before releasing the
 * query. Write methods go through insert adapters or pooled statement holders inside a begin,
 * mark-successful, end transaction block, so a throw rolls the work back. Column names and SQL
 * text come from StringDecoder.decode at run time, and queryPages and queryCount run queries the
 * caller builds.
 */
package app.codec

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteQuery
import app.model.SessionRecord
import app.model.Summary
import app.model.Workout
import app.stepcounter.utils.MathUtils
import strings.StringDecoder
import app.util2.CalendarUtils

/**
 * Implements ItemDataAccess on top of the one RoomDatabase passed in. Every adapter and statement
 * holder below is built from that same database, so all reads and writes share its connection pool
 * and transaction state. No method here switches threads; each runs on the caller's thread.
 */
class ItemDao(
    val database: RoomDatabase
) : ItemDataAccess {

    /**
     * Insert adapter for Workout lists, used by insertPageList. It is created once per DAO, and
     * every call reuses it inside the caller's transaction.
     */
    val instr = WorkoutInsertAdapter(database)

    /**
     * Insert adapter that takes Summary values. Both insertPages (a list) and insertTag (a single
     * value) write through it.
     */
    val tagInstr = ItemInsertAdapter(database)

    /**
     * Insert adapter that takes SessionRecord values. insertRecord passes one record and
     * insertTags passes a list.
     */
    val entryInstr = LogInsertAdapter(database)

    /**
     * Statement holder used by deleteAllRecords. Each use calls acquire, and the matching release
     * happens in a finally block, so the holder gets its statement back even when execution
     * throws.
     */
    val clearTableStatement = ClearTableStatement(database)

    /**
     * Statement holder used by deleteByName, which binds one string or NULL to placeholder 1
     * before running it.
     */
    val resetStatement = ResetStatement(database)

    /**
     * Statement holder used by deleteByKey, which binds a Long to placeholder 1 and a string or
     * NULL to placeholder 2.
     */
    val truncateStatement = TruncateStatement(database)

    /**
     * Statement holder used by deleteRange, which binds two Long values and returns the affected
     * row count.
     */
    val pruneStatement = PruneStatement(database)

    /**
     * Statement holder used by deleteEntries, the first of the three deletes that deleteAll runs.
     */
    val compactStatement = CompactStatement(database)

    /**
     * Statement holder used by deletePages, which takes no bound arguments.
     */
    val vacuumStatement = VacuumStatement(database)

    /**
     * Statement holder used by deleteTags, the last delete that deleteAll runs.
     */
    val clearAllStatement = ClearAllStatement(database)

    /**
     * Holds the lenient Workout mapper as a JVM static, so queryPages can call it on cursors whose
     * column set is decided by the caller's query.
     */
    companion object {
        // Reads a page from a cursor of any shape; columns missing from the cursor are skipped.
        @JvmStatic
        fun readWorkout(cursor: Cursor): Workout {
            // getColumnIndex returns -1 for a name the cursor lacks, where getColumnIndexOrThrow
            // would throw. The -1 checks in the apply block below rely on this value.
            val titleIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val descriptionIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val rankingIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val domainIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val mediaCountIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val rawDataIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val playCountIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val actionIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val ratingValueIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val durationIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val publishedIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val featureIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val mixPlaylistIdIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val entryIdIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val backgroundIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val contentRatingIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val categoryIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val authorIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val glIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val hlIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val contentTypeIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val layoutIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val subLayoutIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val metadataIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val extrasIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            val payloadIndex = cursor.getColumnIndex(StringDecoder.decode("", ""))
            // The lookups happen once per call. When this mapper runs inside a row loop, all 26
            // lookups are repeated for every row, unlike the fixed-shape readers, which resolve
            // indexes once before looping.
            return Workout().apply {
                // For each column that is present, text columns become null when the cell is SQL
                // NULL. Absent columns leave the property at whatever Workout() set it to.
                if (titleIndex != -1) title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                if (descriptionIndex != -1) description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                // Numeric columns (ranking, mediaCount, playCount, action, ratingValue, published)
                // are read without an isNull check, so a NULL cell is stored as whatever the
                // cursor's getInt, getFloat or getLong returns for NULL.
                if (rankingIndex != -1) ranking = cursor.getInt(rankingIndex)
                if (domainIndex != -1) domain = if (cursor.isNull(domainIndex)) null else cursor.getString(domainIndex)
                if (mediaCountIndex != -1) mediaCount = cursor.getInt(mediaCountIndex)
                if (rawDataIndex != -1) rawData = if (cursor.isNull(rawDataIndex)) null else cursor.getString(rawDataIndex)
                if (playCountIndex != -1) playCount = cursor.getInt(playCountIndex)
                if (actionIndex != -1) action = cursor.getInt(actionIndex)
                if (ratingValueIndex != -1) ratingValue = cursor.getFloat(ratingValueIndex)
                // The duration column goes into the value property, and unlike the other text
                // columns a NULL cell becomes an empty string rather than null. If the column is
                // absent, value keeps its default.
                if (durationIndex != -1) value = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                if (publishedIndex != -1) published = cursor.getLong(publishedIndex)
                if (featureIndex != -1) feature = if (cursor.isNull(featureIndex)) null else cursor.getString(featureIndex)
                if (mixPlaylistIdIndex != -1) mixPlaylistId = if (cursor.isNull(mixPlaylistIdIndex)) null else cursor.getString(mixPlaylistIdIndex)
                if (entryIdIndex != -1) entryId = if (cursor.isNull(entryIdIndex)) null else cursor.getString(entryIdIndex)
                if (backgroundIndex != -1) background = if (cursor.isNull(backgroundIndex)) null else cursor.getString(backgroundIndex)
                if (contentRatingIndex != -1) contentRating = if (cursor.isNull(contentRatingIndex)) null else cursor.getString(contentRatingIndex)
                if (categoryIndex != -1) category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                if (authorIndex != -1) author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                if (glIndex != -1) gl = if (cursor.isNull(glIndex)) null else cursor.getString(glIndex)
                if (hlIndex != -1) hl = if (cursor.isNull(hlIndex)) null else cursor.getString(hlIndex)
                if (contentTypeIndex != -1) contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex)
                if (layoutIndex != -1) layout = if (cursor.isNull(layoutIndex)) null else cursor.getString(layoutIndex)
                if (subLayoutIndex != -1) subLayout = if (cursor.isNull(subLayoutIndex)) null else cursor.getString(subLayoutIndex)
                if (metadataIndex != -1) metadata = if (cursor.isNull(metadataIndex)) null else cursor.getString(metadataIndex)
                if (extrasIndex != -1) extras = if (cursor.isNull(extrasIndex)) null else cursor.getString(extrasIndex)
                if (payloadIndex != -1) payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex)
            }
        }
    }

    /**
     * Returns every Workout row produced by a two-argument query, with start and end bound as
     * placeholders 1 and 2. It returns an empty list when nothing matches and throws if an
     * expected column is missing from the result.
     */
    override fun selectPageRange(start: Int, end: Int): ArrayList<Workout> {
        // The final argument, 2, matches the two bindLong calls that follow. The returned object
        // is bound, run and released exactly like a RoomSQLiteQuery.
        val query = CalendarUtils.builderd("", "", "", "", 2)
        // The Int arguments are widened to Long because SQLite integer binding takes a Long. For
        // example, start 20 binds as 20L, so no values are lost.
        query.bindLong(1, start.toLong())
        query.bindLong(2, end.toLong())
        // Room throws here if a suspending (coroutine) transaction is active, so this blocking
        // read fails before any cursor is opened.
        database.assertNotSuspendingTransaction()
        // Room runs the query and returns an open cursor positioned before the first row. The try
        // that follows guarantees it is closed.
        val cursor = database.query(query)
        try {
            // getColumnIndexOrThrow fails with IllegalArgumentException when a column is missing,
            // so a result set that lacks any of the 26 Workout columns aborts the whole read
            // instead of producing partially filled objects.
            val titleIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val descriptionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rankingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val domainIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mediaCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rawDataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val playCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val actionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val ratingValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val durationIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val publishedIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val featureIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mixPlaylistIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val entryIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val backgroundIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentRatingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val glIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val hlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentTypeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val layoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val subLayoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val metadataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val extrasIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val payloadIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // Uses the cursor's row count as the initial capacity, so adding rows never triggers a
            // resize. For 50 rows, the backing array is sized 50 from the start.
            val list = ArrayList<Workout>(cursor.count)
            // Each moveToNext advances one row and returns false after the last one. On an empty
            // result the loop body never runs, and the empty list is returned.
            while (cursor.moveToNext()) {
                list += Workout().apply {
                    title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    // As in readWorkout, Int, Float and Long columns are read without a NULL
                    // check, while text columns map NULL to null.
                    ranking = cursor.getInt(rankingIndex)
                    domain = if (cursor.isNull(domainIndex)) null else cursor.getString(domainIndex)
                    mediaCount = cursor.getInt(mediaCountIndex)
                    rawData = if (cursor.isNull(rawDataIndex)) null else cursor.getString(rawDataIndex)
                    playCount = cursor.getInt(playCountIndex)
                    action = cursor.getInt(actionIndex)
                    ratingValue = cursor.getFloat(ratingValueIndex)
                    // NULL duration becomes "" in value, matching the lenient mapper, so both read
                    // paths fill value the same way.
                    value = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                    published = cursor.getLong(publishedIndex)
                    feature = if (cursor.isNull(featureIndex)) null else cursor.getString(featureIndex)
                    mixPlaylistId = if (cursor.isNull(mixPlaylistIdIndex)) null else cursor.getString(mixPlaylistIdIndex)
                    entryId = if (cursor.isNull(entryIdIndex)) null else cursor.getString(entryIdIndex)
                    background = if (cursor.isNull(backgroundIndex)) null else cursor.getString(backgroundIndex)
                    contentRating = if (cursor.isNull(contentRatingIndex)) null else cursor.getString(contentRatingIndex)
                    category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                    author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    gl = if (cursor.isNull(glIndex)) null else cursor.getString(glIndex)
                    hl = if (cursor.isNull(hlIndex)) null else cursor.getString(hlIndex)
                    contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex)
                    layout = if (cursor.isNull(layoutIndex)) null else cursor.getString(layoutIndex)
                    subLayout = if (cursor.isNull(subLayoutIndex)) null else cursor.getString(subLayoutIndex)
                    metadata = if (cursor.isNull(metadataIndex)) null else cursor.getString(metadataIndex)
                    extras = if (cursor.isNull(extrasIndex)) null else cursor.getString(extrasIndex)
                    payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex)
                }
            }
            // The return value is computed before finally runs. The cursor is closed and the query
            // released after the list is built, and the list holds no cursor references.
            return list
        } finally {
            // Closing the cursor first and then releasing the query keeps that order on both
            // success and exception. Releasing returns the query object for reuse, so it must not
            // be touched afterwards.
            cursor.close()
            query.release()
        }
    }

    /**
     * Looks up a single Workout by a string key. A null key is bound as SQL NULL rather than
     * skipped, and the method returns null when the query yields no row.
     */
    override fun findPageByKey(primaryId: String?): Workout? {
        val query = CalendarUtils.builderd("", "", "", "", 1)
        // Binding null with bindNull keeps placeholder 1 filled. An unbound placeholder would also
        // act as NULL, but binding it explicitly keeps reused query objects from carrying an
        // earlier value.
        if (primaryId == null) query.bindNull(1) else query.bindString(1, primaryId)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // Column indexes are resolved even when the result turns out to be empty, so a missing
            // column throws before the emptiness check.
            val titleIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val descriptionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rankingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val domainIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mediaCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rawDataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val playCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val actionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val ratingValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val durationIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val publishedIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val featureIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mixPlaylistIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val entryIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val backgroundIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentRatingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val glIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val hlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentTypeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val layoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val subLayoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val metadataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val extrasIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val payloadIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // moveToFirst reads only the first row. If the query yields several rows, the rest are
            // ignored, and an empty result gives null through the else branch.
            return if (cursor.moveToFirst()) Workout().apply {
                title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                ranking = cursor.getInt(rankingIndex)
                domain = if (cursor.isNull(domainIndex)) null else cursor.getString(domainIndex)
                mediaCount = cursor.getInt(mediaCountIndex)
                rawData = if (cursor.isNull(rawDataIndex)) null else cursor.getString(rawDataIndex)
                playCount = cursor.getInt(playCountIndex)
                action = cursor.getInt(actionIndex)
                ratingValue = cursor.getFloat(ratingValueIndex)
                value = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                published = cursor.getLong(publishedIndex)
                feature = if (cursor.isNull(featureIndex)) null else cursor.getString(featureIndex)
                mixPlaylistId = if (cursor.isNull(mixPlaylistIdIndex)) null else cursor.getString(mixPlaylistIdIndex)
                entryId = if (cursor.isNull(entryIdIndex)) null else cursor.getString(entryIdIndex)
                background = if (cursor.isNull(backgroundIndex)) null else cursor.getString(backgroundIndex)
                contentRating = if (cursor.isNull(contentRatingIndex)) null else cursor.getString(contentRatingIndex)
                category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                gl = if (cursor.isNull(glIndex)) null else cursor.getString(glIndex)
                hl = if (cursor.isNull(hlIndex)) null else cursor.getString(hlIndex)
                contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex)
                layout = if (cursor.isNull(layoutIndex)) null else cursor.getString(layoutIndex)
                subLayout = if (cursor.isNull(subLayoutIndex)) null else cursor.getString(subLayoutIndex)
                metadata = if (cursor.isNull(metadataIndex)) null else cursor.getString(metadataIndex)
                extras = if (cursor.isNull(extrasIndex)) null else cursor.getString(extrasIndex)
                payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex)
            } else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Runs the clearAllStatement statement once inside its own transaction. The affected row count
     * is discarded, and deleteAll calls this last.
     */
    fun deleteTags() {
        database.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction starts, and the finally block ends the
        // transaction before releasing the statement, so release never happens while the
        // transaction is still open.
        val statement = clearAllStatement.acquire()
        database.beginTransaction()
        try {
            // executeUpdateDelete returns the number of affected rows, which this method ignores.
            // Exceptions propagate after finally rolls the transaction back.
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful was not reached because execution threw, endTransaction
            // rolls back. If the caller already had a transaction open, this one nests, and the
            // outer transaction decides the final commit.
            database.endTransaction()
            clearAllStatement.release(statement)
        }
    }

    /**
     * Runs the vacuumStatement statement once, in a transaction, without arguments. It is the
     * second of the three deletes that deleteAll runs.
     */
    override fun deletePages() {
        database.assertNotSuspendingTransaction()
        val statement = vacuumStatement.acquire()
        database.beginTransaction()
        try {
            // Any exception skips the success mark, so the transaction ends in a rollback, and the
            // statement is still released in finally.
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            vacuumStatement.release(statement)
        }
    }

    /**
     * Runs the compactStatement statement once, in a transaction. deleteAll runs this one first.
     */
    fun deleteEntries() {
        database.assertNotSuspendingTransaction()
        val statement = compactStatement.acquire()
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            compactStatement.release(statement)
        }
    }

    /**
     * Writes a list of Summary values through tagInstr in one transaction, so either all rows in
     * the list are written or, if any insert throws, none are committed.
     */
    override fun insertPages(records: ArrayList<Summary>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // An empty list reaches the adapter unchanged. Whether duplicate rows replace, fail or
            // are ignored depends on the adapter's conflict handling.
            tagInstr.insert(records)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs the pruneStatement statement with two Long bounds and returns the number of rows it
     * affected. A failure rolls back and propagates, so no count is returned.
     */
    override fun deleteRange(start: Long, end: Long): Int {
        database.assertNotSuspendingTransaction()
        val statement = pruneStatement.acquire()
        // end is bound to placeholder 1 and start to placeholder 2, the reverse of the parameter
        // order. For example, deleteRange(100, 200) binds 200 first and then 100.
        statement.bindLong(1, end)
        statement.bindLong(2, start)
        database.beginTransaction()
        try {
            // The count is captured before the success mark. The return value is held while
            // finally ends the transaction and releases the statement, so the caller gets the
            // count only after the commit.
            val count = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return count
        } finally {
            database.endTransaction()
            pruneStatement.release(statement)
        }
    }

    /**
     * Runs the truncateStatement statement keyed by a Long id and a string key, and returns the
     * affected row count. It returns 0 when nothing matched.
     */
    override fun deleteByKey(id: Long, key: String?): Int {
        database.assertNotSuspendingTransaction()
        val statement = truncateStatement.acquire()
        statement.bindLong(1, id)
        // A null key is bound as SQL NULL to placeholder 2. In SQL, an equality test against NULL
        // is never true, so how a null key behaves depends on how the statement compares that
        // value.
        if (key == null) statement.bindNull(2) else statement.bindString(2, key)
        database.beginTransaction()
        try {
            val count = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return count
        } finally {
            database.endTransaction()
            truncateStatement.release(statement)
        }
    }

    /**
     * Returns every Workout row from a query with no arguments. The final argument 0 means there
     * are no placeholders to bind.
     */
    override fun getAllPages(): ArrayList<Workout> {
        val query = CalendarUtils.builderd("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // Resolving all columns with the throwing variant ties this reader to one fixed result
            // shape. If a column is added to or removed from the query, these lookups and the
            // mapping below must change together.
            val titleIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val descriptionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rankingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val domainIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mediaCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rawDataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val playCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val actionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val ratingValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val durationIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val publishedIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val featureIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mixPlaylistIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val entryIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val backgroundIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentRatingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val glIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val hlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentTypeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val layoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val subLayoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val metadataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val extrasIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val payloadIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // The capacity equals the row count, so an empty table produces an empty list with
            // capacity 0.
            val list = ArrayList<Workout>(cursor.count)
            while (cursor.moveToNext()) {
                list += Workout().apply {
                    title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    ranking = cursor.getInt(rankingIndex)
                    domain = if (cursor.isNull(domainIndex)) null else cursor.getString(domainIndex)
                    mediaCount = cursor.getInt(mediaCountIndex)
                    rawData = if (cursor.isNull(rawDataIndex)) null else cursor.getString(rawDataIndex)
                    playCount = cursor.getInt(playCountIndex)
                    action = cursor.getInt(actionIndex)
                    ratingValue = cursor.getFloat(ratingValueIndex)
                    value = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                    published = cursor.getLong(publishedIndex)
                    feature = if (cursor.isNull(featureIndex)) null else cursor.getString(featureIndex)
                    mixPlaylistId = if (cursor.isNull(mixPlaylistIdIndex)) null else cursor.getString(mixPlaylistIdIndex)
                    entryId = if (cursor.isNull(entryIdIndex)) null else cursor.getString(entryIdIndex)
                    background = if (cursor.isNull(backgroundIndex)) null else cursor.getString(backgroundIndex)
                    contentRating = if (cursor.isNull(contentRatingIndex)) null else cursor.getString(contentRatingIndex)
                    category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                    author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    gl = if (cursor.isNull(glIndex)) null else cursor.getString(glIndex)
                    hl = if (cursor.isNull(hlIndex)) null else cursor.getString(hlIndex)
                    contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex)
                    layout = if (cursor.isNull(layoutIndex)) null else cursor.getString(layoutIndex)
                    subLayout = if (cursor.isNull(subLayoutIndex)) null else cursor.getString(subLayoutIndex)
                    metadata = if (cursor.isNull(metadataIndex)) null else cursor.getString(metadataIndex)
                    extras = if (cursor.isNull(extrasIndex)) null else cursor.getString(extrasIndex)
                    payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex)
                }
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Fetches one SessionRecord by a Long id using a pooled RoomSQLiteQuery. It returns null when
     * no row matches and only the first row when several match.
     */
    override fun getRecord(id: Long): SessionRecord? {
        StringDecoder.decode("", "")
        // RoomSQLiteQuery.acquire takes a query object from Room's shared pool sized for one
        // argument. The release in finally hands it back, so it must not be kept past this method.
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1)
        // Placeholder 1 receives the id. It is the only argument, matching the count of 1 passed
        // to acquire.
        query.bindLong(1, id)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // The 11 SessionRecord columns are resolved with the throwing variant, so a result
            // missing any of them fails before any row is read.
            val createdAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val updatedAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val startedAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val stateIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val nameIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val urlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val tagIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val localeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val colorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // The three timestamps and state are numeric and read without a NULL check. The seven
            // text fields map NULL to null.
            return if (cursor.moveToFirst()) SessionRecord().apply {
                createdAt = cursor.getLong(createdAtIndex)
                updatedAt = cursor.getLong(updatedAtIndex)
                startedAt = cursor.getLong(startedAtIndex)
                state = cursor.getInt(stateIndex)
                name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                tag = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex)
                locale = if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                color = if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex)
            } else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Runs the clearTableStatement statement once in its own transaction and discards the affected
     * row count.
     */
    override fun deleteAllRecords() {
        database.assertNotSuspendingTransaction()
        val statement = clearTableStatement.acquire()
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            clearTableStatement.release(statement)
        }
    }

    /**
     * Returns SessionRecord rows from a pooled two-argument query, with start bound first and end
     * second (the same order as the parameters). It returns an empty list when nothing matches.
     */
    override fun getRecordsRange(start: Long, end: Long): ArrayList<SessionRecord> {
        StringDecoder.decode("", "")
        // The count of 2 matches the two bindLong calls that follow. The query is released to
        // Room's pool in finally after the cursor is closed.
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 2)
        query.bindLong(1, start)
        query.bindLong(2, end)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // Column indexes are resolved once and reused for each row in the loop below.
            val createdAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val updatedAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val startedAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val stateIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val nameIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val urlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val tagIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val localeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val colorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // The list is presized to the cursor's row count. Each SessionRecord is a new object,
            // so the returned rows share no state.
            val list = ArrayList<SessionRecord>(cursor.count)
            while (cursor.moveToNext()) {
                list += SessionRecord().apply {
                    createdAt = cursor.getLong(createdAtIndex)
                    updatedAt = cursor.getLong(updatedAtIndex)
                    startedAt = cursor.getLong(startedAtIndex)
                    state = cursor.getInt(stateIndex)
                    name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                    url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                    tag = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex)
                    locale = if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                    color = if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex)
                }
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Runs a caller-built query and maps each row with the lenient readWorkout, so the query may
     * select any subset of Workout columns and the rest keep their defaults.
     */
    override fun queryPages(query: SupportSQLiteQuery): ArrayList<Workout> {
        database.assertNotSuspendingTransaction()
        // No release here: this method did not acquire the query, so the caller owns it. Only the
        // cursor is closed in finally.
        val cursor = database.query(query)
        try {
            // Presized from the cursor's row count, the same as the fixed-shape readers.
            val list = ArrayList<Workout>(cursor.count)
            while (cursor.moveToNext()) {
                // readWorkout repeats its column lookups for each row it is given. For a 1,000-row
                // result, that is 26,000 getColumnIndex calls.
                list += readWorkout(cursor)
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Runs a caller-built query and returns the Int in column 0 of the first row. It returns 0
     * when the query yields no rows, and the caller keeps ownership of the query.
     */
    override fun queryCount(query: SupportSQLiteQuery): Int {
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // An empty result returns 0, so callers cannot tell no rows apart from a first cell
            // that is 0. A NULL in that cell is read by getInt without any check.
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns every SessionRecord row from a query with no arguments, built the same way as
     * getRecordsRange but with no bindings.
     */
    override fun getAllRecords(): ArrayList<SessionRecord> {
        val query = CalendarUtils.builderd("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // Like the other SessionRecord readers, this method resolves the same 11 columns up
            // front with the throwing variant.
            val createdAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val updatedAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val startedAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val stateIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val nameIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val urlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val tagIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val localeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val colorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val list = ArrayList<SessionRecord>(cursor.count)
            while (cursor.moveToNext()) {
                list += SessionRecord().apply {
                    createdAt = cursor.getLong(createdAtIndex)
                    updatedAt = cursor.getLong(updatedAtIndex)
                    startedAt = cursor.getLong(startedAtIndex)
                    state = cursor.getInt(stateIndex)
                    name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                    url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                    tag = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex)
                    locale = if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                    color = if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex)
                }
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Inserts a list of Workout objects through instr in one transaction, so a failure partway
     * through leaves none of them committed.
     */
    override fun insertPageList(pages: List<Workout>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The adapter receives the list as given. An empty list performs no inserts, and the
            // transaction still commits.
            instr.insert(pages)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns SessionRecord rows for two Int bounds, widened to Long and bound as placeholders 1
     * and 2 in parameter order. The query object comes from builderd rather than
     * RoomSQLiteQuery.acquire.
     */
    override fun getRangeRecords(start: Int, end: Int): ArrayList<SessionRecord> {
        val query = CalendarUtils.builderd("", "", "", "", 2)
        query.bindLong(1, start.toLong())
        query.bindLong(2, end.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            val createdAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val updatedAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val startedAtIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val stateIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val nameIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val urlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val tagIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val localeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val colorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // An empty result still returns a new, empty list (never null).
            val list = ArrayList<SessionRecord>(cursor.count)
            while (cursor.moveToNext()) {
                list += SessionRecord().apply {
                    createdAt = cursor.getLong(createdAtIndex)
                    updatedAt = cursor.getLong(updatedAtIndex)
                    startedAt = cursor.getLong(startedAtIndex)
                    state = cursor.getInt(stateIndex)
                    name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                    url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                    tag = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex)
                    locale = if (cursor.isNull(localeIndex)) null else cursor.getString(localeIndex)
                    color = if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex)
                }
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns the Int in the first column of the first row for a one-argument query keyed by a
     * string. It returns 0 when there are no rows, and a null key is bound as SQL NULL.
     */
    override fun countByKey(primaryId: String?): Int {
        val query = CalendarUtils.builderd("", "", "", "", 1)
        if (primaryId == null) query.bindNull(1) else query.bindString(1, primaryId)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // Only column 0 of the first row is read. For example, a result whose first cell is 7
            // returns 7 and ignores any other columns or rows.
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns the first cell of a query with no arguments, or 0 when the query returns no rows.
     */
    override fun countPages(): Int {
        val query = CalendarUtils.builderd("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Inserts one SessionRecord through entryInstr inside a transaction that commits only if the
     * insert returns normally.
     */
    override fun insertRecord(record: SessionRecord) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            entryInstr.insert(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same pattern as countPages: a query with no arguments, the first cell read as an Int, and 0
     * for an empty result.
     */
    override fun countEntries(): Int {
        val query = CalendarUtils.builderd("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Inserts a single Summary through tagInstr, the same adapter that insertPages uses for lists,
     * inside its own transaction.
     */
    override fun insertTag(summary: Summary) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            tagInstr.insert(summary)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same two-argument Workout read as selectPageRange, with start bound first and end second.
     * Only the query built by builderd differs between the two methods.
     */
    override fun selectPageSlice(start: Int, end: Int): ArrayList<Workout> {
        val query = CalendarUtils.builderd("", "", "", "", 2)
        query.bindLong(1, start.toLong())
        query.bindLong(2, end.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            val titleIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val descriptionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rankingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val domainIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mediaCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rawDataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val playCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val actionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val ratingValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val durationIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val publishedIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val featureIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mixPlaylistIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val entryIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val backgroundIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentRatingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val glIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val hlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentTypeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val layoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val subLayoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val metadataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val extrasIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val payloadIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // The list is presized to the cursor's row count. Rows are added in the order the
            // cursor returns them, so any ordering comes from the query itself.
            val list = ArrayList<Workout>(cursor.count)
            while (cursor.moveToNext()) {
                list += Workout().apply {
                    title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    ranking = cursor.getInt(rankingIndex)
                    domain = if (cursor.isNull(domainIndex)) null else cursor.getString(domainIndex)
                    mediaCount = cursor.getInt(mediaCountIndex)
                    rawData = if (cursor.isNull(rawDataIndex)) null else cursor.getString(rawDataIndex)
                    playCount = cursor.getInt(playCountIndex)
                    action = cursor.getInt(actionIndex)
                    ratingValue = cursor.getFloat(ratingValueIndex)
                    value = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                    published = cursor.getLong(publishedIndex)
                    feature = if (cursor.isNull(featureIndex)) null else cursor.getString(featureIndex)
                    mixPlaylistId = if (cursor.isNull(mixPlaylistIdIndex)) null else cursor.getString(mixPlaylistIdIndex)
                    entryId = if (cursor.isNull(entryIdIndex)) null else cursor.getString(entryIdIndex)
                    background = if (cursor.isNull(backgroundIndex)) null else cursor.getString(backgroundIndex)
                    contentRating = if (cursor.isNull(contentRatingIndex)) null else cursor.getString(contentRatingIndex)
                    category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                    author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    gl = if (cursor.isNull(glIndex)) null else cursor.getString(glIndex)
                    hl = if (cursor.isNull(hlIndex)) null else cursor.getString(hlIndex)
                    contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex)
                    layout = if (cursor.isNull(layoutIndex)) null else cursor.getString(layoutIndex)
                    subLayout = if (cursor.isNull(subLayoutIndex)) null else cursor.getString(subLayoutIndex)
                    metadata = if (cursor.isNull(metadataIndex)) null else cursor.getString(metadataIndex)
                    extras = if (cursor.isNull(extrasIndex)) null else cursor.getString(extrasIndex)
                    payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex)
                }
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns the first cell of a query with no arguments, or 0 when there is no row.
     */
    override fun countRecords(): Int {
        val query = CalendarUtils.builderd("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Loads the Workout rows matching any of the given keys. The SQL is built at run time with one
     * placeholder per array element, so the argument count always equals keys.size.
     */
    override fun selectPagesByKeys(keys: Array<String?>): ArrayList<Workout> {
        val builder = StringBuilder()
        // The text that opens the statement is appended before the placeholders, and the closing
        // text is appended after them in the acquire call below.
        builder.append(StringDecoder.decode("", ""))
        val length = keys.size
        // Appends one placeholder per key. For 3 keys, the statement gets 3 placeholders, and an
        // empty array adds none.
        MathUtils.appendPlaceholders(builder, length)
        // The argument count is length + 0, so the number of arguments Room expects equals the
        // number of placeholders just appended.
        val query = RoomSQLiteQuery.acquire(builder.append(StringDecoder.decode("", "")).toString(), length + 0)
        // SQLite placeholders are 1-based, so binding starts at 1. For keys a, null and b, the
        // indexes 1, 2 and 3 receive a string, NULL and a string.
        var argIndex = 1
        for (key in keys) {
            // A null element is bound as SQL NULL at its position instead of being dropped, which
            // keeps the later keys on their own placeholders.
            if (key == null) query.bindNull(argIndex) else query.bindString(argIndex, key)
            argIndex++
        }
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            val titleIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val descriptionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rankingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val domainIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mediaCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rawDataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val playCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val actionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val ratingValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val durationIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val publishedIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val featureIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mixPlaylistIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val entryIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val backgroundIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentRatingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val glIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val hlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentTypeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val layoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val subLayoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val metadataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val extrasIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val payloadIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // Every row returned by the query is mapped, so if the query returns one row per
            // stored match, duplicate keys in the array do not produce duplicate rows.
            val list = ArrayList<Workout>(cursor.count)
            while (cursor.moveToNext()) {
                list += Workout().apply {
                    title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    ranking = cursor.getInt(rankingIndex)
                    domain = if (cursor.isNull(domainIndex)) null else cursor.getString(domainIndex)
                    mediaCount = cursor.getInt(mediaCountIndex)
                    rawData = if (cursor.isNull(rawDataIndex)) null else cursor.getString(rawDataIndex)
                    playCount = cursor.getInt(playCountIndex)
                    action = cursor.getInt(actionIndex)
                    ratingValue = cursor.getFloat(ratingValueIndex)
                    value = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                    published = cursor.getLong(publishedIndex)
                    feature = if (cursor.isNull(featureIndex)) null else cursor.getString(featureIndex)
                    mixPlaylistId = if (cursor.isNull(mixPlaylistIdIndex)) null else cursor.getString(mixPlaylistIdIndex)
                    entryId = if (cursor.isNull(entryIdIndex)) null else cursor.getString(entryIdIndex)
                    background = if (cursor.isNull(backgroundIndex)) null else cursor.getString(backgroundIndex)
                    contentRating = if (cursor.isNull(contentRatingIndex)) null else cursor.getString(contentRatingIndex)
                    category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                    author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    gl = if (cursor.isNull(glIndex)) null else cursor.getString(glIndex)
                    hl = if (cursor.isNull(hlIndex)) null else cursor.getString(hlIndex)
                    contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex)
                    layout = if (cursor.isNull(layoutIndex)) null else cursor.getString(layoutIndex)
                    subLayout = if (cursor.isNull(subLayoutIndex)) null else cursor.getString(subLayoutIndex)
                    metadata = if (cursor.isNull(metadataIndex)) null else cursor.getString(metadataIndex)
                    extras = if (cursor.isNull(extrasIndex)) null else cursor.getString(extrasIndex)
                    payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex)
                }
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Runs the resetStatement statement with one string argument and returns the affected row
     * count. A null name is bound as SQL NULL.
     */
    override fun deleteByName(name: String?): Int {
        database.assertNotSuspendingTransaction()
        val statement = resetStatement.acquire()
        if (name == null) statement.bindNull(1) else statement.bindString(1, name)
        database.beginTransaction()
        try {
            // The count is held until finally has ended the transaction and released the statement
            // back to resetStatement.
            val count = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return count
        } finally {
            database.endTransaction()
            resetStatement.release(statement)
        }
    }

    /**
     * Another two-argument Workout read, with start bound first and end second, that maps all 26
     * columns with the throwing index lookup.
     */
    override fun selectPageSpan(start: Int, end: Int): ArrayList<Workout> {
        val query = CalendarUtils.builderd("", "", "", "", 2)
        query.bindLong(1, start.toLong())
        query.bindLong(2, end.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            val titleIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val descriptionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rankingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val domainIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mediaCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val rawDataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val playCountIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val actionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val ratingValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val durationIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val publishedIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val featureIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val mixPlaylistIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val entryIdIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val backgroundIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentRatingIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val categoryIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val glIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val hlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val contentTypeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val layoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val subLayoutIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val metadataIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val extrasIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val payloadIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            // Presizing from the cursor's row count avoids resizing while the rows are copied.
            val list = ArrayList<Workout>(cursor.count)
            while (cursor.moveToNext()) {
                list += Workout().apply {
                    title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    ranking = cursor.getInt(rankingIndex)
                    domain = if (cursor.isNull(domainIndex)) null else cursor.getString(domainIndex)
                    mediaCount = cursor.getInt(mediaCountIndex)
                    rawData = if (cursor.isNull(rawDataIndex)) null else cursor.getString(rawDataIndex)
                    playCount = cursor.getInt(playCountIndex)
                    action = cursor.getInt(actionIndex)
                    ratingValue = cursor.getFloat(ratingValueIndex)
                    value = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                    published = cursor.getLong(publishedIndex)
                    feature = if (cursor.isNull(featureIndex)) null else cursor.getString(featureIndex)
                    mixPlaylistId = if (cursor.isNull(mixPlaylistIdIndex)) null else cursor.getString(mixPlaylistIdIndex)
                    entryId = if (cursor.isNull(entryIdIndex)) null else cursor.getString(entryIdIndex)
                    background = if (cursor.isNull(backgroundIndex)) null else cursor.getString(backgroundIndex)
                    contentRating = if (cursor.isNull(contentRatingIndex)) null else cursor.getString(contentRatingIndex)
                    category = if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex)
                    author = if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex)
                    gl = if (cursor.isNull(glIndex)) null else cursor.getString(glIndex)
                    hl = if (cursor.isNull(hlIndex)) null else cursor.getString(hlIndex)
                    contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex)
                    layout = if (cursor.isNull(layoutIndex)) null else cursor.getString(layoutIndex)
                    subLayout = if (cursor.isNull(subLayoutIndex)) null else cursor.getString(subLayoutIndex)
                    metadata = if (cursor.isNull(metadataIndex)) null else cursor.getString(metadataIndex)
                    extras = if (cursor.isNull(extrasIndex)) null else cursor.getString(extrasIndex)
                    payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex)
                }
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Inserts a list of SessionRecord objects through entryInstr in one transaction, although the
     * name says tags.
     */
    override fun insertTags(vt: ArrayList<SessionRecord>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The whole list shares one transaction, so one failing row rolls back the rows
            // inserted before it in this call.
            entryInstr.insert(vt)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns every Summary row from a query with no arguments. Seven columns are text and one is
     * the timestamp.
     */
    override fun getAllTags(): ArrayList<Summary> {
        val query = CalendarUtils.builderd("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            // All 8 Summary columns must be present, or getColumnIndexOrThrow throws before any
            // row is read.
            val titleIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val timestampIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val authorIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val urlIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val thumbnailIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val descriptionIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val sourceNameIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val languageIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""))
            val list = ArrayList<Summary>(cursor.count)
            while (cursor.moveToNext()) {
                list += Summary().apply {
                    // These columns are required; a NULL value fails with a NullPointerException.
                    title = (if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex))!!
                    // The timestamp is read as a Long with no NULL check. It is the only Summary
                    // field read that way.
                    timestamp = cursor.getLong(timestampIndex)
                    author = (if (cursor.isNull(authorIndex)) null else cursor.getString(authorIndex))!!
                    url = (if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex))!!
                    thumbnail = (if (cursor.isNull(thumbnailIndex)) null else cursor.getString(thumbnailIndex))!!
                    description = (if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex))!!
                    sourceName = (if (cursor.isNull(sourceNameIndex)) null else cursor.getString(sourceNameIndex))!!
                    language = (if (cursor.isNull(languageIndex)) null else cursor.getString(languageIndex))!!
                }
            }
            // The list holds one Summary per row in cursor order, and is empty if the query
            // returned nothing.
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns the first cell of a query with no arguments, read as an Int, or 0 for an empty
     * result.
     */
    override fun countAllTags(): Int {
        val query = CalendarUtils.builderd("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Runs the three deletes as three separate transactions rather than one. If a later delete
     * throws, the earlier ones stay committed unless the caller wraps this call in an outer
     * transaction.
     */
    override fun deleteAll() {
        // The order is entries, then pages, then tags. If deleteEntries throws, neither
        // deletePages nor deleteTags runs.
        deleteEntries()
        deletePages()
        deleteTags()
    }
}
