/*
 * Maps three record types, Task, Profile and Product, between Kotlin objects and SQLite rows
 * through Room's low-level statement API, serving the FoodDao contract from one RoomDatabase.
 * Writes go through a per-type EntityInsertionAdapter or a cached SharedSQLiteStatement, each
 * wrapped in begin, mark-successful and end so that a thrown exception rolls the work back. Reads
 * take a pooled RoomSQLiteQuery, bind arguments, locate columns by name and copy each row field by
 * field into a new object, closing the cursor and releasing the query in finally. Product's items
 * and units pass through one shared ItemListCodec in both directions, so its encode and decode
 * halves must stay inverse.
 */
package app.codec

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.Product
import app.model.Profile
import app.model.Task
import app.util2.CalendarUtils
import app.stepcounter.utils.MathUtils
import strings.StringDecoder

/**
 * Holds no per-call state: the codec, the three insertion adapters and the six shared statements
 * are created once, when the object is constructed, from the same database and then reused by
 * every call. Each public method runs synchronously on the caller's thread. Each database access
 * first calls assertNotSuspendingTransaction, so none of these methods may be used from inside a
 * coroutine-based Room transaction. deleteAll performs no database access of its own and gets this
 * check through the three clearing methods it calls.
 */
class JsonPurchaseRoomDao(
    val database: RoomDatabase
) : FoodDao {
    /**
     * One codec instance is shared by the Product insertion adapter and every Product reader.
     * encodeItems and decodeItems handle the items field, encodeGroups and decodeGroups the units
     * field. A change to either half of a pair must be mirrored in the other, or rows already
     * stored will no longer decode into the same values.
     */
    val __converters = ItemListCodec()

    /**
     * Writes Task rows. EntityInsertionAdapter compiles the SQL from createQuery and, for each
     * entity passed to insert, calls bind and then executes the insert. The positions 1 to 14
     * filled in bind must follow the placeholder order of that SQL; adding a Task field means one
     * more placeholder and one more bind call at the matching index, plus a column lookup in each
     * of the five Task readers.
     */
    val __insertionAdapterOfTrackEntity: EntityInsertionAdapter<Task> = object : EntityInsertionAdapter<Task>(database) {
        // The insert SQL text comes from StringDecoder.decode rather than a literal. Whatever that
        // text is, it must hold exactly as many placeholders as bind fills, fourteen for this
        // adapter.
        override fun createQuery(): String = StringDecoder.decode("", "")

        override fun bind(statement: SupportSQLiteStatement, entity: Task) {
            // The three Long fields go into positions 1 to 3 with no conversion, and the Task
            // readers get them back with getLong, so any 64-bit value round-trips unchanged.
            statement.bindLong(1, entity.firstSeen)
            statement.bindLong(2, entity.expiresAt)
            statement.bindLong(3, entity.deadline)
            val _title = entity.title
            // A null title is written as SQL NULL through bindNull. Every Task reader checks
            // isNull before getString, so null survives the round trip and is not turned into an
            // empty or placeholder string.
            if (_title == null) statement.bindNull(4) else statement.bindString(4, _title)
            // priority and typeId are Ints widened to Long, the integer type the SQLite statement
            // binds. The readers narrow them again with getInt, which is lossless for any value
            // that started as an Int; for example priority 7 is stored as 7 and read back as 7.
            statement.bindLong(5, entity.priority.toLong())
            statement.bindLong(6, entity.typeId.toLong())
            // The two Float fields are widened to Double for binding. For example, 0.1f is stored
            // as 0.10000000149011612, and getFloat in the readers narrows that back to exactly
            // 0.1f, so the Float round trip loses nothing even though the stored Double is not
            // 0.1.
            statement.bindDouble(7, entity.value.toDouble())
            statement.bindDouble(8, entity.scale.toDouble())
            val _tag = entity.tag
            // Positions 9 to 14 repeat the null-or-string pattern for tag, category, notes,
            // source, summary and detail. Readers find these columns by name, so the bind order
            // here only has to match the insert SQL, not the order in which the readers assign
            // fields.
            if (_tag == null) statement.bindNull(9) else statement.bindString(9, _tag)
            val _category = entity.category
            if (_category == null) statement.bindNull(10) else statement.bindString(10, _category)
            val _notes = entity.notes
            if (_notes == null) statement.bindNull(11) else statement.bindString(11, _notes)
            val _source = entity.source
            if (_source == null) statement.bindNull(12) else statement.bindString(12, _source)
            val _summary = entity.summary
            if (_summary == null) statement.bindNull(13) else statement.bindString(13, _summary)
            val _detail = entity.detail
            if (_detail == null) statement.bindNull(14) else statement.bindString(14, _detail)
        }
    }

    /**
     * Writes Profile rows with ten bound values. Unlike the Task and Product adapters it has no
     * null branches: every string goes straight into bindString. getAllItems applies the same
     * expectation on the way back by forcing each string column with !!.
     */
    val __insertionAdapterOfItem: EntityInsertionAdapter<Profile> = object : EntityInsertionAdapter<Profile>(database) {
        override fun createQuery(): String = StringDecoder.decode("", "")

        override fun bind(statement: SupportSQLiteStatement, entity: Profile) {
            statement.bindString(1, entity.name)
            // lastSync is a Long bound as is; version is an Int widened to Long and read back with
            // getInt in getAllItems.
            statement.bindLong(2, entity.lastSync)
            statement.bindLong(3, entity.version.toLong())
            // Positions 4 to 10 carry the remaining seven strings in the order region, locale,
            // theme, pin, host, path, alias. That order must match the insert SQL's placeholders,
            // while getAllItems looks these columns up by name and is unaffected by their
            // position.
            statement.bindString(4, entity.region)
            statement.bindString(5, entity.locale)
            statement.bindString(6, entity.theme)
            statement.bindString(7, entity.pin)
            statement.bindString(8, entity.host)
            statement.bindString(9, entity.path)
            statement.bindString(10, entity.alias)
        }
    }

    /**
     * Writes Product rows with 31 bound values, the widest of the three adapters. createQuery is
     * declared after bind here; the order of members inside the object has no effect, because the
     * adapter obtains the SQL itself before it binds any entity.
     */
    val __insertionAdapterOfPurchaseEntity: EntityInsertionAdapter<Product> = object : EntityInsertionAdapter<Product>(database) {
        override fun bind(statement: SupportSQLiteStatement, entity: Product) {
            val _title = entity.title
            // title and subtitle fill positions 1 and 2 and are stored as SQL NULL when absent;
            // the readers turn NULL back into null.
            if (_title == null) statement.bindNull(1) else statement.bindString(1, _title)
            val _subtitle = entity.subtitle
            if (_subtitle == null) statement.bindNull(2) else statement.bindString(2, _subtitle)
            // Five Int fields fill positions 3 to 7, widened to Long. The readers use getInt with
            // no null check, so these fields have no null state: on Android's SQLite cursor a NULL
            // cell would read as 0.
            statement.bindLong(3, entity.minStock.toLong())
            statement.bindLong(4, entity.maxStock.toLong())
            statement.bindLong(5, entity.reorderLevel.toLong())
            statement.bindLong(6, entity.sortOrder.toLong())
            statement.bindLong(7, entity.quantity.toLong())
            val _barcode = entity.barcode
            if (_barcode == null) statement.bindNull(8) else statement.bindString(8, _barcode)
            val _category = entity.category
            if (_category == null) statement.bindNull(9) else statement.bindString(9, _category)
            val _brand = entity.brand
            if (_brand == null) statement.bindNull(10) else statement.bindString(10, _brand)
            val _color = entity.color
            if (_color == null) statement.bindNull(11) else statement.bindString(11, _color)
            // discount sits at position 12 between the nullable color and note, so integer and
            // string positions interleave; inserting a column in the middle shifts every later
            // index by one and all of them must be renumbered together.
            statement.bindLong(12, entity.discount.toLong())
            val _note = entity.note
            if (_note == null) statement.bindNull(13) else statement.bindString(13, _note)
            // updatedAt is Product's only Long field, bound unchanged at position 14 and read back
            // with getLong.
            statement.bindLong(14, entity.updatedAt)
            // items is converted to a string by the shared codec and bound at position 15 with
            // bindString and no null branch. On the read side the NULL check happens before
            // decoding, so decodeItems is the method that may receive null.
            val _tmp = __converters.encodeItems(entity.items)
            statement.bindString(15, _tmp)
            // units is encoded with encodeGroups and bound at 16; reads restore it through
            // decodeGroups, the matching half of that pair.
            val _tmp_1 = __converters.encodeGroups(entity.units)
            statement.bindString(16, _tmp_1)
            val _imageUrl = entity.imageUrl
            // Positions 17 to 31 hold fifteen nullable strings, from imageUrl through unit, each
            // written as SQL NULL when the field is null.
            if (_imageUrl == null) statement.bindNull(17) else statement.bindString(17, _imageUrl)
            val _sku = entity.sku
            if (_sku == null) statement.bindNull(18) else statement.bindString(18, _sku)
            val _origin = entity.origin
            if (_origin == null) statement.bindNull(19) else statement.bindString(19, _origin)
            val _ingredients = entity.ingredients
            if (_ingredients == null) statement.bindNull(20) else statement.bindString(20, _ingredients)
            val _nutrition = entity.nutrition
            if (_nutrition == null) statement.bindNull(21) else statement.bindString(21, _nutrition)
            val _allergens = entity.allergens
            if (_allergens == null) statement.bindNull(22) else statement.bindString(22, _allergens)
            val _storage = entity.storage
            if (_storage == null) statement.bindNull(23) else statement.bindString(23, _storage)
            val _shelfLife = entity.shelfLife
            if (_shelfLife == null) statement.bindNull(24) else statement.bindString(24, _shelfLife)
            val _packaging = entity.packaging
            if (_packaging == null) statement.bindNull(25) else statement.bindString(25, _packaging)
            val _vendor = entity.vendor
            if (_vendor == null) statement.bindNull(26) else statement.bindString(26, _vendor)
            val _region = entity.region
            if (_region == null) statement.bindNull(27) else statement.bindString(27, _region)
            val _lotCode = entity.lotCode
            if (_lotCode == null) statement.bindNull(28) else statement.bindString(28, _lotCode)
            val _expiry = entity.expiry
            if (_expiry == null) statement.bindNull(29) else statement.bindString(29, _expiry)
            val _grade = entity.grade
            if (_grade == null) statement.bindNull(30) else statement.bindString(30, _grade)
            val _unit = entity.unit
            if (_unit == null) statement.bindNull(31) else statement.bindString(31, _unit)
        }

        // Supplies the Product insert SQL, which must list 31 placeholders in the same order as
        // the bind calls above.
        override fun createQuery(): String = StringDecoder.decode("", "")
    }

    /**
     * A SharedSQLiteStatement keeps one compiled statement and hands it out through acquire; if it
     * is already in use, acquire compiles a fresh one, so two overlapping callers never share
     * bindings. Callers must pass it back to release. This instance backs updateRange, which binds
     * two Long values.
     */
    val __preparedStmtOfUpdateRange: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = StringDecoder.decode("", "")
    }

    /**
     * Backs updateTimestamp, which binds a Long at position 1 and a possibly null string at
     * position 2.
     */
    val __preparedStmtOfUpdateTimestamp: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = StringDecoder.decode("", "")
    }

    /**
     * Backs deleteByName, with a single argument that may be bound as NULL.
     */
    val __preparedStmtOfDeleteByName: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = StringDecoder.decode("", "")
    }

    /**
     * Backs clearItems; nothing is bound, so the cached statement can be executed again on the
     * next call without any arguments to reset.
     */
    val __preparedStmtOfClearItems: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = StringDecoder.decode("", "")
    }

    /**
     * Backs clearTracks, which like clearItems takes no arguments.
     */
    val __preparedStmtOfClearTracks: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = StringDecoder.decode("", "")
    }

    /**
     * Backs clearProducts, also argument-free.
     */
    val __preparedStmtOfClearProducts: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = StringDecoder.decode("", "")
    }

    /**
     * Runs the argument-free product-clearing statement in its own transaction and discards the
     * affected-row count returned by executeUpdateDelete, so callers cannot tell how many rows
     * went.
     */
    fun clearProducts() {
        // Fails fast, before any statement is acquired or transaction opened, when the call comes
        // from inside a suspending Room transaction.
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearProducts.acquire()
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the change back, so the table is left as it was.
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            // endTransaction runs before release, so the statement is handed back for reuse only
            // after this transaction has committed or rolled back.
            database.endTransaction()
            __preparedStmtOfClearProducts.release(_stmt)
        }
    }

    /**
     * Same shape as clearProducts, using its own shared statement; deleteAll calls it first of the
     * three clearing methods.
     */
    fun clearItems() {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearItems.acquire()
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            __preparedStmtOfClearItems.release(_stmt)
        }
    }

    /**
     * Inserts the whole list in a single transaction: if any element fails, endTransaction rolls
     * back the ones already written, so either every row lands or none does. An empty list opens
     * and commits a transaction that writes nothing.
     */
    override fun insertItems(items: ArrayList<Profile>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The adapter binds and executes once per element in list order, reusing one compiled
            // statement across the whole batch instead of compiling one per row.
            __insertionAdapterOfItem.insert(items)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same all-or-nothing batch as insertItems, through the 31-position Product adapter, which
     * also runs both codec encoders for every product.
     */
    override fun insertPurchases(products: List<Product>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            __insertionAdapterOfPurchaseEntity.insert(products)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reads a page of Product rows chosen by two Int arguments. For getProductsPage(0, 50), 0 is
     * bound at position 1 and 50 at position 2; what those numbers select is decided by the query
     * text produced by buildQuery.
     */
    override fun getProductsPage(first: Int, second: Int): ArrayList<Product> {
        // The last argument to buildQuery is 2 here and 0 in the readers that bind nothing,
        // matching the number of values bound right afterwards; adding or removing a bind call
        // needs the same change to that number.
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 2)
        _statement.bindLong(1, first.toLong())
        _statement.bindLong(2, second.toLong())
        database.assertNotSuspendingTransaction()
        // database.query returns an open cursor; all the work after it sits inside try, so finally
        // closes the cursor even when a column lookup or a codec call throws.
        val _cursor: Cursor = database.query(_statement)
        try {
            // Columns are located by name once per call, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException when the result set lacks a named column, which is
            // how a mismatch between the SELECT and these names shows up at run time.
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMaxStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfReorderLevel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSku: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIngredients: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNutrition: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfShelfLife: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPackaging: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfVendor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLotCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            // Presizing with the cursor's row count avoids growing the list; reading count makes
            // the cursor work out how many rows there are before the loop starts.
            val _result: ArrayList<Product> = ArrayList(_cursor.count)
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            // With no rows the loop is skipped and an empty list, never null, is returned.
            while (_cursor.moveToNext()) {
                val _item = Product()
                // Nullable string columns test isNull first so that a NULL cell becomes a null
                // field rather than whatever getString would return for it.
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.subtitle = if (_cursor.isNull(_columnIndexOfSubtitle)) null else _cursor.getString(_columnIndexOfSubtitle)
                // Int columns are read with getInt and no null check; Android's SQLite cursor
                // returns 0 for a NULL cell, so a row with no minStock reads as 0.
                _item.minStock = _cursor.getInt(_columnIndexOfMinStock)
                _item.maxStock = _cursor.getInt(_columnIndexOfMaxStock)
                _item.reorderLevel = _cursor.getInt(_columnIndexOfReorderLevel)
                _item.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
                _item.quantity = _cursor.getInt(_columnIndexOfQuantity)
                _item.barcode = if (_cursor.isNull(_columnIndexOfBarcode)) null else _cursor.getString(_columnIndexOfBarcode)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
                _item.color = if (_cursor.isNull(_columnIndexOfColor)) null else _cursor.getString(_columnIndexOfColor)
                _item.discount = _cursor.getInt(_columnIndexOfDiscount)
                _item.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                // A NULL items cell is passed to decodeItems as null; what that produces is up to
                // the codec.
                val _tmp: String? = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
                _item.items = __converters.decodeItems(_tmp)
                // The units column follows the same rule through decodeGroups.
                val _tmp_1: String? = if (_cursor.isNull(_columnIndexOfUnits)) null else _cursor.getString(_columnIndexOfUnits)
                _item.units = __converters.decodeGroups(_tmp_1)
                _item.imageUrl = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                _item.sku = if (_cursor.isNull(_columnIndexOfSku)) null else _cursor.getString(_columnIndexOfSku)
                _item.origin = if (_cursor.isNull(_columnIndexOfOrigin)) null else _cursor.getString(_columnIndexOfOrigin)
                _item.ingredients = if (_cursor.isNull(_columnIndexOfIngredients)) null else _cursor.getString(_columnIndexOfIngredients)
                _item.nutrition = if (_cursor.isNull(_columnIndexOfNutrition)) null else _cursor.getString(_columnIndexOfNutrition)
                _item.allergens = if (_cursor.isNull(_columnIndexOfAllergens)) null else _cursor.getString(_columnIndexOfAllergens)
                _item.storage = if (_cursor.isNull(_columnIndexOfStorage)) null else _cursor.getString(_columnIndexOfStorage)
                _item.shelfLife = if (_cursor.isNull(_columnIndexOfShelfLife)) null else _cursor.getString(_columnIndexOfShelfLife)
                _item.packaging = if (_cursor.isNull(_columnIndexOfPackaging)) null else _cursor.getString(_columnIndexOfPackaging)
                _item.vendor = if (_cursor.isNull(_columnIndexOfVendor)) null else _cursor.getString(_columnIndexOfVendor)
                _item.region = if (_cursor.isNull(_columnIndexOfRegion)) null else _cursor.getString(_columnIndexOfRegion)
                _item.lotCode = if (_cursor.isNull(_columnIndexOfLotCode)) null else _cursor.getString(_columnIndexOfLotCode)
                _item.expiry = if (_cursor.isNull(_columnIndexOfExpiry)) null else _cursor.getString(_columnIndexOfExpiry)
                _item.grade = if (_cursor.isNull(_columnIndexOfGrade)) null else _cursor.getString(_columnIndexOfGrade)
                _item.unit = if (_cursor.isNull(_columnIndexOfUnit)) null else _cursor.getString(_columnIndexOfUnit)
                _result.add(_item)
            }
            // Returning from inside try still runs finally, so the list reaches the caller only
            // after the cursor is closed and the query released.
            return _result
        } finally {
            // Closing the cursor frees its row window; release then returns the RoomSQLiteQuery to
            // Room's shared pool, after which _statement must not be used again in this method.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Looks up one Product by a string argument and returns the first matching row, or null when
     * nothing matches.
     */
    override fun getProductByName(name: String): Product? {
        StringDecoder.decode("", "")
        // acquire takes a pooled query object with room for one argument, filled by the single
        // bindString below; the argument count must match the placeholders in the SQL.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1)
        // name is a non-null String, so there is no bindNull branch here, unlike deleteByName and
        // updateTimestamp.
        _statement.bindString(1, name)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMaxStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfReorderLevel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSku: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIngredients: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNutrition: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfShelfLife: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPackaging: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfVendor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLotCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            // Stays null unless the cursor yields at least one row.
            var _result: Product? = null
            // Only the first row is read. Further matching rows are ignored without error, and an
            // empty result leaves _result null.
            if (_cursor.moveToFirst()) {
                val _item = Product()
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.subtitle = if (_cursor.isNull(_columnIndexOfSubtitle)) null else _cursor.getString(_columnIndexOfSubtitle)
                _item.minStock = _cursor.getInt(_columnIndexOfMinStock)
                _item.maxStock = _cursor.getInt(_columnIndexOfMaxStock)
                _item.reorderLevel = _cursor.getInt(_columnIndexOfReorderLevel)
                _item.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
                _item.quantity = _cursor.getInt(_columnIndexOfQuantity)
                _item.barcode = if (_cursor.isNull(_columnIndexOfBarcode)) null else _cursor.getString(_columnIndexOfBarcode)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
                _item.color = if (_cursor.isNull(_columnIndexOfColor)) null else _cursor.getString(_columnIndexOfColor)
                _item.discount = _cursor.getInt(_columnIndexOfDiscount)
                _item.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmp: String? = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
                _item.items = __converters.decodeItems(_tmp)
                // units is decoded inline rather than through a temporary, with the same effect as
                // in getProductsPage.
                _item.units = __converters.decodeGroups(if (_cursor.isNull(_columnIndexOfUnits)) null else _cursor.getString(_columnIndexOfUnits))
                _item.imageUrl = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                _item.sku = if (_cursor.isNull(_columnIndexOfSku)) null else _cursor.getString(_columnIndexOfSku)
                _item.origin = if (_cursor.isNull(_columnIndexOfOrigin)) null else _cursor.getString(_columnIndexOfOrigin)
                _item.ingredients = if (_cursor.isNull(_columnIndexOfIngredients)) null else _cursor.getString(_columnIndexOfIngredients)
                _item.nutrition = if (_cursor.isNull(_columnIndexOfNutrition)) null else _cursor.getString(_columnIndexOfNutrition)
                _item.allergens = if (_cursor.isNull(_columnIndexOfAllergens)) null else _cursor.getString(_columnIndexOfAllergens)
                _item.storage = if (_cursor.isNull(_columnIndexOfStorage)) null else _cursor.getString(_columnIndexOfStorage)
                _item.shelfLife = if (_cursor.isNull(_columnIndexOfShelfLife)) null else _cursor.getString(_columnIndexOfShelfLife)
                _item.packaging = if (_cursor.isNull(_columnIndexOfPackaging)) null else _cursor.getString(_columnIndexOfPackaging)
                _item.vendor = if (_cursor.isNull(_columnIndexOfVendor)) null else _cursor.getString(_columnIndexOfVendor)
                _item.region = if (_cursor.isNull(_columnIndexOfRegion)) null else _cursor.getString(_columnIndexOfRegion)
                _item.lotCode = if (_cursor.isNull(_columnIndexOfLotCode)) null else _cursor.getString(_columnIndexOfLotCode)
                _item.expiry = if (_cursor.isNull(_columnIndexOfExpiry)) null else _cursor.getString(_columnIndexOfExpiry)
                _item.grade = if (_cursor.isNull(_columnIndexOfGrade)) null else _cursor.getString(_columnIndexOfGrade)
                _item.unit = if (_cursor.isNull(_columnIndexOfUnit)) null else _cursor.getString(_columnIndexOfUnit)
                _result = _item
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the integer in column 0 of the first row of an argument-free query, or 0 when the
     * query yields no row; a result row holding 42 returns 42.
     */
    override fun countItems(): Int {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            // getInt also turns a NULL cell into 0, so a return value of 0 cannot distinguish an
            // empty result, a NULL value and a real zero.
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Maps rows exactly as getProductsPage does, with its own query from buildQuery and two Int
     * arguments bound in order at positions 1 and 2; which rows come back depends only on that
     * query text.
     */
    override fun getOtherProductsPage(first: Int, second: Int): ArrayList<Product> {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 2)
        _statement.bindLong(1, first.toLong())
        _statement.bindLong(2, second.toLong())
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMaxStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfReorderLevel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSku: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIngredients: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNutrition: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfShelfLife: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPackaging: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfVendor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLotCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _result: ArrayList<Product> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = Product()
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.subtitle = if (_cursor.isNull(_columnIndexOfSubtitle)) null else _cursor.getString(_columnIndexOfSubtitle)
                _item.minStock = _cursor.getInt(_columnIndexOfMinStock)
                _item.maxStock = _cursor.getInt(_columnIndexOfMaxStock)
                _item.reorderLevel = _cursor.getInt(_columnIndexOfReorderLevel)
                _item.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
                _item.quantity = _cursor.getInt(_columnIndexOfQuantity)
                _item.barcode = if (_cursor.isNull(_columnIndexOfBarcode)) null else _cursor.getString(_columnIndexOfBarcode)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
                _item.color = if (_cursor.isNull(_columnIndexOfColor)) null else _cursor.getString(_columnIndexOfColor)
                _item.discount = _cursor.getInt(_columnIndexOfDiscount)
                _item.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmp: String? = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
                _item.items = __converters.decodeItems(_tmp)
                val _tmp_1: String? = if (_cursor.isNull(_columnIndexOfUnits)) null else _cursor.getString(_columnIndexOfUnits)
                _item.units = __converters.decodeGroups(_tmp_1)
                _item.imageUrl = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                _item.sku = if (_cursor.isNull(_columnIndexOfSku)) null else _cursor.getString(_columnIndexOfSku)
                _item.origin = if (_cursor.isNull(_columnIndexOfOrigin)) null else _cursor.getString(_columnIndexOfOrigin)
                _item.ingredients = if (_cursor.isNull(_columnIndexOfIngredients)) null else _cursor.getString(_columnIndexOfIngredients)
                _item.nutrition = if (_cursor.isNull(_columnIndexOfNutrition)) null else _cursor.getString(_columnIndexOfNutrition)
                _item.allergens = if (_cursor.isNull(_columnIndexOfAllergens)) null else _cursor.getString(_columnIndexOfAllergens)
                _item.storage = if (_cursor.isNull(_columnIndexOfStorage)) null else _cursor.getString(_columnIndexOfStorage)
                _item.shelfLife = if (_cursor.isNull(_columnIndexOfShelfLife)) null else _cursor.getString(_columnIndexOfShelfLife)
                _item.packaging = if (_cursor.isNull(_columnIndexOfPackaging)) null else _cursor.getString(_columnIndexOfPackaging)
                _item.vendor = if (_cursor.isNull(_columnIndexOfVendor)) null else _cursor.getString(_columnIndexOfVendor)
                _item.region = if (_cursor.isNull(_columnIndexOfRegion)) null else _cursor.getString(_columnIndexOfRegion)
                _item.lotCode = if (_cursor.isNull(_columnIndexOfLotCode)) null else _cursor.getString(_columnIndexOfLotCode)
                _item.expiry = if (_cursor.isNull(_columnIndexOfExpiry)) null else _cursor.getString(_columnIndexOfExpiry)
                _item.grade = if (_cursor.isNull(_columnIndexOfGrade)) null else _cursor.getString(_columnIndexOfGrade)
                _item.unit = if (_cursor.isNull(_columnIndexOfUnit)) null else _cursor.getString(_columnIndexOfUnit)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Counting read with the same shape as countItems: column 0 of the first row, or 0 when no row
     * is returned.
     */
    override fun countTracks(): Int {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Runs the range update and returns how many rows it changed. The arguments are bound
     * crosswise: second goes to position 1 and first to position 2.
     */
    override fun updateRange(first: Long, second: Long): Int {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRange.acquire()
        // For updateRange(100, 200), 200 is bound at position 1 and 100 at position 2; reordering
        // these two calls would change which value each placeholder receives.
        _stmt.bindLong(1, second)
        _stmt.bindLong(2, first)
        database.beginTransaction()
        try {
            // executeUpdateDelete returns the affected-row count; the value is returned after the
            // transaction is marked successful, and finally still ends the transaction and
            // releases the statement before the caller receives it.
            val _result: Int = _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
            __preparedStmtOfUpdateRange.release(_stmt)
        }
    }

    /**
     * Deletes rows selected by a name and returns how many were removed, or 0 when none matched.
     */
    override fun deleteByName(name: String?): Int {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByName.acquire()
        // A null name is bound as SQL NULL, so the statement receives NULL instead of a string;
        // the outcome then depends on how the SQL compares that argument.
        if (name == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, name)
        }
        database.beginTransaction()
        try {
            val _result: Int = _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
            __preparedStmtOfDeleteByName.release(_stmt)
        }
    }

    /**
     * Counting read with the same shape as countItems, on its own query.
     */
    override fun countProducts(): Int {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Counts rows for a given name: the name is bound at position 1, the answer is column 0 of the
     * first row, and an empty cursor gives 0.
     */
    override fun countByName(name: String): Int {
        StringDecoder.decode("", "")
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1)
        _statement.bindString(1, name)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Writes a Long value to rows selected by name and returns how many rows changed, in its own
     * transaction.
     */
    override fun updateTimestamp(timestamp: Long, name: String?): Int {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTimestamp.acquire()
        // timestamp takes position 1 and name position 2, the reverse of the parameter list's
        // usual reading order for a filter, so a swapped SQL placeholder order would need these
        // bind calls swapped too.
        _stmt.bindLong(1, timestamp)
        if (name == null) {
            _stmt.bindNull(2)
        } else {
            _stmt.bindString(2, name)
        }
        database.beginTransaction()
        try {
            val _result: Int = _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
            __preparedStmtOfUpdateTimestamp.release(_stmt)
        }
    }

    /**
     * Reads at most one Task from an argument-free query and returns null when the query yields no
     * row; extra rows are ignored.
     */
    override fun getTrack(): Task? {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            // Fourteen Task columns are located by name, the same set the Task adapter writes. A
            // new Task column needs an entry in that adapter and in each of the five Task readers.
            val _columnIndexOfFirstSeen: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfScale: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTag: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            var _result: Task? = null
            if (_cursor.moveToFirst()) {
                val _item = Task()
                _item.firstSeen = _cursor.getLong(_columnIndexOfFirstSeen)
                _item.expiresAt = _cursor.getLong(_columnIndexOfExpiresAt)
                _item.deadline = _cursor.getLong(_columnIndexOfDeadline)
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.priority = _cursor.getInt(_columnIndexOfPriority)
                _item.typeId = _cursor.getInt(_columnIndexOfTypeId)
                // value and scale come back through getFloat, narrowing the Double written by the
                // adapter; a NULL cell would read as 0.0f.
                _item.value = _cursor.getFloat(_columnIndexOfValue)
                _item.scale = _cursor.getFloat(_columnIndexOfScale)
                _item.tag = if (_cursor.isNull(_columnIndexOfTag)) null else _cursor.getString(_columnIndexOfTag)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.notes = if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)
                _item.source = if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)
                _item.summary = if (_cursor.isNull(_columnIndexOfSummary)) null else _cursor.getString(_columnIndexOfSummary)
                _item.detail = if (_cursor.isNull(_columnIndexOfDetail)) null else _cursor.getString(_columnIndexOfDetail)
                _result = _item
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Fetches Products for a variable number of names. Because the number of placeholders depends
     * on names.size, the SQL is assembled on each call rather than taken from a fixed string.
     */
    override fun getProductsByNames(names: Array<String>): ArrayList<Product> {
        val _stringBuilder = StringBuilder()
        // Starts the statement with the fixed text that precedes the placeholder list.
        _stringBuilder.append(StringDecoder.decode("", ""))
        val _inputSize: Int = names.size
        // appendPlaceholders is given the number of names, so what it writes into the builder has
        // to line up with the bind loop below.
        MathUtils.appendPlaceholders(_stringBuilder, _inputSize)
        // Appends the closing text and acquires a pooled query sized for _inputSize arguments; the
        // + 0 means no fixed arguments come before or after the list.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_stringBuilder.append(StringDecoder.decode("", "")).toString(), _inputSize + 0)
        // Bind positions are 1-based. With names ["a", "b", "c"], "a" goes to position 1, "b" to 2
        // and "c" to 3, and _argIndex ends at 4.
        var _argIndex: Int = 1
        // The loop variable is typed String?, so a null element would be bound as SQL NULL. An
        // empty array binds nothing and the query runs with zero arguments.
        for (_name: String? in names) {
            if (_name == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _name)
            }
            _argIndex++
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMaxStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfReorderLevel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSku: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIngredients: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNutrition: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfShelfLife: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPackaging: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfVendor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLotCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            // Rows are added in the order the cursor returns them, not the order of the names
            // array.
            val _result: ArrayList<Product> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item_1 = Product()
                _item_1.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item_1.subtitle = if (_cursor.isNull(_columnIndexOfSubtitle)) null else _cursor.getString(_columnIndexOfSubtitle)
                _item_1.minStock = _cursor.getInt(_columnIndexOfMinStock)
                _item_1.maxStock = _cursor.getInt(_columnIndexOfMaxStock)
                _item_1.reorderLevel = _cursor.getInt(_columnIndexOfReorderLevel)
                _item_1.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
                _item_1.quantity = _cursor.getInt(_columnIndexOfQuantity)
                _item_1.barcode = if (_cursor.isNull(_columnIndexOfBarcode)) null else _cursor.getString(_columnIndexOfBarcode)
                _item_1.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item_1.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
                _item_1.color = if (_cursor.isNull(_columnIndexOfColor)) null else _cursor.getString(_columnIndexOfColor)
                _item_1.discount = _cursor.getInt(_columnIndexOfDiscount)
                _item_1.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item_1.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmp: String? = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
                _item_1.items = __converters.decodeItems(_tmp)
                _item_1.units = __converters.decodeGroups(if (_cursor.isNull(_columnIndexOfUnits)) null else _cursor.getString(_columnIndexOfUnits))
                _item_1.imageUrl = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                _item_1.sku = if (_cursor.isNull(_columnIndexOfSku)) null else _cursor.getString(_columnIndexOfSku)
                _item_1.origin = if (_cursor.isNull(_columnIndexOfOrigin)) null else _cursor.getString(_columnIndexOfOrigin)
                _item_1.ingredients = if (_cursor.isNull(_columnIndexOfIngredients)) null else _cursor.getString(_columnIndexOfIngredients)
                _item_1.nutrition = if (_cursor.isNull(_columnIndexOfNutrition)) null else _cursor.getString(_columnIndexOfNutrition)
                _item_1.allergens = if (_cursor.isNull(_columnIndexOfAllergens)) null else _cursor.getString(_columnIndexOfAllergens)
                _item_1.storage = if (_cursor.isNull(_columnIndexOfStorage)) null else _cursor.getString(_columnIndexOfStorage)
                _item_1.shelfLife = if (_cursor.isNull(_columnIndexOfShelfLife)) null else _cursor.getString(_columnIndexOfShelfLife)
                _item_1.packaging = if (_cursor.isNull(_columnIndexOfPackaging)) null else _cursor.getString(_columnIndexOfPackaging)
                _item_1.vendor = if (_cursor.isNull(_columnIndexOfVendor)) null else _cursor.getString(_columnIndexOfVendor)
                _item_1.region = if (_cursor.isNull(_columnIndexOfRegion)) null else _cursor.getString(_columnIndexOfRegion)
                _item_1.lotCode = if (_cursor.isNull(_columnIndexOfLotCode)) null else _cursor.getString(_columnIndexOfLotCode)
                _item_1.expiry = if (_cursor.isNull(_columnIndexOfExpiry)) null else _cursor.getString(_columnIndexOfExpiry)
                _item_1.grade = if (_cursor.isNull(_columnIndexOfGrade)) null else _cursor.getString(_columnIndexOfGrade)
                _item_1.unit = if (_cursor.isNull(_columnIndexOfUnit)) null else _cursor.getString(_columnIndexOfUnit)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Loads every row of the Product query into one list, so the entire result is held in memory
     * at once; an empty table gives an empty list.
     */
    override fun getAllProducts(): ArrayList<Product> {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMaxStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfReorderLevel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSku: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIngredients: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNutrition: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfShelfLife: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPackaging: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfVendor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLotCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _result: ArrayList<Product> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = Product()
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.subtitle = if (_cursor.isNull(_columnIndexOfSubtitle)) null else _cursor.getString(_columnIndexOfSubtitle)
                _item.minStock = _cursor.getInt(_columnIndexOfMinStock)
                _item.maxStock = _cursor.getInt(_columnIndexOfMaxStock)
                _item.reorderLevel = _cursor.getInt(_columnIndexOfReorderLevel)
                _item.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
                _item.quantity = _cursor.getInt(_columnIndexOfQuantity)
                _item.barcode = if (_cursor.isNull(_columnIndexOfBarcode)) null else _cursor.getString(_columnIndexOfBarcode)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
                _item.color = if (_cursor.isNull(_columnIndexOfColor)) null else _cursor.getString(_columnIndexOfColor)
                _item.discount = _cursor.getInt(_columnIndexOfDiscount)
                _item.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmp: String? = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
                _item.items = __converters.decodeItems(_tmp)
                val _tmp_1: String? = if (_cursor.isNull(_columnIndexOfUnits)) null else _cursor.getString(_columnIndexOfUnits)
                _item.units = __converters.decodeGroups(_tmp_1)
                _item.imageUrl = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                _item.sku = if (_cursor.isNull(_columnIndexOfSku)) null else _cursor.getString(_columnIndexOfSku)
                _item.origin = if (_cursor.isNull(_columnIndexOfOrigin)) null else _cursor.getString(_columnIndexOfOrigin)
                _item.ingredients = if (_cursor.isNull(_columnIndexOfIngredients)) null else _cursor.getString(_columnIndexOfIngredients)
                _item.nutrition = if (_cursor.isNull(_columnIndexOfNutrition)) null else _cursor.getString(_columnIndexOfNutrition)
                _item.allergens = if (_cursor.isNull(_columnIndexOfAllergens)) null else _cursor.getString(_columnIndexOfAllergens)
                _item.storage = if (_cursor.isNull(_columnIndexOfStorage)) null else _cursor.getString(_columnIndexOfStorage)
                _item.shelfLife = if (_cursor.isNull(_columnIndexOfShelfLife)) null else _cursor.getString(_columnIndexOfShelfLife)
                _item.packaging = if (_cursor.isNull(_columnIndexOfPackaging)) null else _cursor.getString(_columnIndexOfPackaging)
                _item.vendor = if (_cursor.isNull(_columnIndexOfVendor)) null else _cursor.getString(_columnIndexOfVendor)
                _item.region = if (_cursor.isNull(_columnIndexOfRegion)) null else _cursor.getString(_columnIndexOfRegion)
                _item.lotCode = if (_cursor.isNull(_columnIndexOfLotCode)) null else _cursor.getString(_columnIndexOfLotCode)
                _item.expiry = if (_cursor.isNull(_columnIndexOfExpiry)) null else _cursor.getString(_columnIndexOfExpiry)
                _item.grade = if (_cursor.isNull(_columnIndexOfGrade)) null else _cursor.getString(_columnIndexOfGrade)
                _item.unit = if (_cursor.isNull(_columnIndexOfUnit)) null else _cursor.getString(_columnIndexOfUnit)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Reads a page of Task rows chosen by two Int arguments, bound in order at positions 1 and 2,
     * and maps each row like getAllTracks.
     */
    override fun getTracksPage(first: Int, second: Int): ArrayList<Task> {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 2)
        _statement.bindLong(1, first.toLong())
        _statement.bindLong(2, second.toLong())
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfFirstSeen: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfScale: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTag: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _result: ArrayList<Task> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = Task()
                _item.firstSeen = _cursor.getLong(_columnIndexOfFirstSeen)
                _item.expiresAt = _cursor.getLong(_columnIndexOfExpiresAt)
                _item.deadline = _cursor.getLong(_columnIndexOfDeadline)
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.priority = _cursor.getInt(_columnIndexOfPriority)
                _item.typeId = _cursor.getInt(_columnIndexOfTypeId)
                _item.value = _cursor.getFloat(_columnIndexOfValue)
                _item.scale = _cursor.getFloat(_columnIndexOfScale)
                _item.tag = if (_cursor.isNull(_columnIndexOfTag)) null else _cursor.getString(_columnIndexOfTag)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.notes = if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)
                _item.source = if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)
                _item.summary = if (_cursor.isNull(_columnIndexOfSummary)) null else _cursor.getString(_columnIndexOfSummary)
                _item.detail = if (_cursor.isNull(_columnIndexOfDetail)) null else _cursor.getString(_columnIndexOfDetail)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Inserts one Profile in its own transaction; for several profiles, insertItems runs the whole
     * batch in a single transaction instead of one per row.
     */
    override fun insertItem(item: Profile) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            __insertionAdapterOfItem.insert(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same single-row lookup as getProductByName, binding key at position 1 of its own query and
     * returning null when no row matches.
     */
    override fun getProductByKey(key: String): Product? {
        StringDecoder.decode("", "")
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1)
        _statement.bindString(1, key)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMaxStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfReorderLevel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSku: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIngredients: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNutrition: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfShelfLife: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPackaging: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfVendor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLotCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            var _result: Product? = null
            if (_cursor.moveToFirst()) {
                val _item = Product()
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.subtitle = if (_cursor.isNull(_columnIndexOfSubtitle)) null else _cursor.getString(_columnIndexOfSubtitle)
                _item.minStock = _cursor.getInt(_columnIndexOfMinStock)
                _item.maxStock = _cursor.getInt(_columnIndexOfMaxStock)
                _item.reorderLevel = _cursor.getInt(_columnIndexOfReorderLevel)
                _item.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
                _item.quantity = _cursor.getInt(_columnIndexOfQuantity)
                _item.barcode = if (_cursor.isNull(_columnIndexOfBarcode)) null else _cursor.getString(_columnIndexOfBarcode)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
                _item.color = if (_cursor.isNull(_columnIndexOfColor)) null else _cursor.getString(_columnIndexOfColor)
                _item.discount = _cursor.getInt(_columnIndexOfDiscount)
                _item.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmp: String? = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
                _item.items = __converters.decodeItems(_tmp)
                _item.units = __converters.decodeGroups(if (_cursor.isNull(_columnIndexOfUnits)) null else _cursor.getString(_columnIndexOfUnits))
                _item.imageUrl = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                _item.sku = if (_cursor.isNull(_columnIndexOfSku)) null else _cursor.getString(_columnIndexOfSku)
                _item.origin = if (_cursor.isNull(_columnIndexOfOrigin)) null else _cursor.getString(_columnIndexOfOrigin)
                _item.ingredients = if (_cursor.isNull(_columnIndexOfIngredients)) null else _cursor.getString(_columnIndexOfIngredients)
                _item.nutrition = if (_cursor.isNull(_columnIndexOfNutrition)) null else _cursor.getString(_columnIndexOfNutrition)
                _item.allergens = if (_cursor.isNull(_columnIndexOfAllergens)) null else _cursor.getString(_columnIndexOfAllergens)
                _item.storage = if (_cursor.isNull(_columnIndexOfStorage)) null else _cursor.getString(_columnIndexOfStorage)
                _item.shelfLife = if (_cursor.isNull(_columnIndexOfShelfLife)) null else _cursor.getString(_columnIndexOfShelfLife)
                _item.packaging = if (_cursor.isNull(_columnIndexOfPackaging)) null else _cursor.getString(_columnIndexOfPackaging)
                _item.vendor = if (_cursor.isNull(_columnIndexOfVendor)) null else _cursor.getString(_columnIndexOfVendor)
                _item.region = if (_cursor.isNull(_columnIndexOfRegion)) null else _cursor.getString(_columnIndexOfRegion)
                _item.lotCode = if (_cursor.isNull(_columnIndexOfLotCode)) null else _cursor.getString(_columnIndexOfLotCode)
                _item.expiry = if (_cursor.isNull(_columnIndexOfExpiry)) null else _cursor.getString(_columnIndexOfExpiry)
                _item.grade = if (_cursor.isNull(_columnIndexOfGrade)) null else _cursor.getString(_columnIndexOfGrade)
                _item.unit = if (_cursor.isNull(_columnIndexOfUnit)) null else _cursor.getString(_columnIndexOfUnit)
                _result = _item
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Reads every row of the Task query into a list, which is empty when there are none.
     */
    override fun getAllTracks(): ArrayList<Task> {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfFirstSeen: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfScale: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTag: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _result: ArrayList<Task> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = Task()
                _item.firstSeen = _cursor.getLong(_columnIndexOfFirstSeen)
                _item.expiresAt = _cursor.getLong(_columnIndexOfExpiresAt)
                _item.deadline = _cursor.getLong(_columnIndexOfDeadline)
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.priority = _cursor.getInt(_columnIndexOfPriority)
                _item.typeId = _cursor.getInt(_columnIndexOfTypeId)
                _item.value = _cursor.getFloat(_columnIndexOfValue)
                _item.scale = _cursor.getFloat(_columnIndexOfScale)
                _item.tag = if (_cursor.isNull(_columnIndexOfTag)) null else _cursor.getString(_columnIndexOfTag)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.notes = if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)
                _item.source = if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)
                _item.summary = if (_cursor.isNull(_columnIndexOfSummary)) null else _cursor.getString(_columnIndexOfSummary)
                _item.detail = if (_cursor.isNull(_columnIndexOfDetail)) null else _cursor.getString(_columnIndexOfDetail)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Inserts all tracks in one transaction through the Task adapter, so a failure part-way rolls
     * back the rows already written.
     */
    override fun insertTracks(tracks: List<Task>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            __insertionAdapterOfTrackEntity.insert(tracks)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reads every Profile row. Each string column is fetched as String? and then forced with !!,
     * so a NULL in any of the eight string columns throws NullPointerException and aborts the
     * whole read; finally still closes the cursor and releases the query.
     */
    override fun getAllItems(): ArrayList<Profile> {
        val _statement: RoomSQLiteQuery = CalendarUtils.buildQuery("", "", "", "", 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPin: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfHost: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPath: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfAlias: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _result: ArrayList<Profile> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = Profile()
                val _tmpName: String? = if (_cursor.isNull(_columnIndexOfName)) null else _cursor.getString(_columnIndexOfName)
                // For a row whose name cell is NULL, _tmpName is null and this line throws; rows
                // written through the Profile adapter carry a string in every one of these
                // columns.
                _item.name = _tmpName!!
                // lastSync and version have no null check and would read a NULL cell as 0.
                _item.lastSync = _cursor.getLong(_columnIndexOfLastSync)
                _item.version = _cursor.getInt(_columnIndexOfVersion)
                val _tmpRegion: String? = if (_cursor.isNull(_columnIndexOfRegion)) null else _cursor.getString(_columnIndexOfRegion)
                _item.region = _tmpRegion!!
                val _tmpLocale: String? = if (_cursor.isNull(_columnIndexOfLocale)) null else _cursor.getString(_columnIndexOfLocale)
                _item.locale = _tmpLocale!!
                val _tmpTheme: String? = if (_cursor.isNull(_columnIndexOfTheme)) null else _cursor.getString(_columnIndexOfTheme)
                _item.theme = _tmpTheme!!
                val _tmpPin: String? = if (_cursor.isNull(_columnIndexOfPin)) null else _cursor.getString(_columnIndexOfPin)
                _item.pin = _tmpPin!!
                val _tmpHost: String? = if (_cursor.isNull(_columnIndexOfHost)) null else _cursor.getString(_columnIndexOfHost)
                _item.host = _tmpHost!!
                val _tmpPath: String? = if (_cursor.isNull(_columnIndexOfPath)) null else _cursor.getString(_columnIndexOfPath)
                _item.path = _tmpPath!!
                val _tmpAlias: String? = if (_cursor.isNull(_columnIndexOfAlias)) null else _cursor.getString(_columnIndexOfAlias)
                _item.alias = _tmpAlias!!
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Single-row Product lookup by code with the same shape as getProductByName: code at position
     * 1, first row or null.
     */
    override fun getProductByCode(code: String): Product? {
        StringDecoder.decode("", "")
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1)
        _statement.bindString(1, code)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMinStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfMaxStock: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfReorderLevel: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfItems: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnits: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSku: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfIngredients: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNutrition: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfAllergens: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfShelfLife: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPackaging: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfVendor: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfLotCode: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            var _result: Product? = null
            if (_cursor.moveToFirst()) {
                val _item = Product()
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.subtitle = if (_cursor.isNull(_columnIndexOfSubtitle)) null else _cursor.getString(_columnIndexOfSubtitle)
                _item.minStock = _cursor.getInt(_columnIndexOfMinStock)
                _item.maxStock = _cursor.getInt(_columnIndexOfMaxStock)
                _item.reorderLevel = _cursor.getInt(_columnIndexOfReorderLevel)
                _item.sortOrder = _cursor.getInt(_columnIndexOfSortOrder)
                _item.quantity = _cursor.getInt(_columnIndexOfQuantity)
                _item.barcode = if (_cursor.isNull(_columnIndexOfBarcode)) null else _cursor.getString(_columnIndexOfBarcode)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.brand = if (_cursor.isNull(_columnIndexOfBrand)) null else _cursor.getString(_columnIndexOfBrand)
                _item.color = if (_cursor.isNull(_columnIndexOfColor)) null else _cursor.getString(_columnIndexOfColor)
                _item.discount = _cursor.getInt(_columnIndexOfDiscount)
                _item.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item.updatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                val _tmp: String? = if (_cursor.isNull(_columnIndexOfItems)) null else _cursor.getString(_columnIndexOfItems)
                _item.items = __converters.decodeItems(_tmp)
                _item.units = __converters.decodeGroups(if (_cursor.isNull(_columnIndexOfUnits)) null else _cursor.getString(_columnIndexOfUnits))
                _item.imageUrl = if (_cursor.isNull(_columnIndexOfImageUrl)) null else _cursor.getString(_columnIndexOfImageUrl)
                _item.sku = if (_cursor.isNull(_columnIndexOfSku)) null else _cursor.getString(_columnIndexOfSku)
                _item.origin = if (_cursor.isNull(_columnIndexOfOrigin)) null else _cursor.getString(_columnIndexOfOrigin)
                _item.ingredients = if (_cursor.isNull(_columnIndexOfIngredients)) null else _cursor.getString(_columnIndexOfIngredients)
                _item.nutrition = if (_cursor.isNull(_columnIndexOfNutrition)) null else _cursor.getString(_columnIndexOfNutrition)
                _item.allergens = if (_cursor.isNull(_columnIndexOfAllergens)) null else _cursor.getString(_columnIndexOfAllergens)
                _item.storage = if (_cursor.isNull(_columnIndexOfStorage)) null else _cursor.getString(_columnIndexOfStorage)
                _item.shelfLife = if (_cursor.isNull(_columnIndexOfShelfLife)) null else _cursor.getString(_columnIndexOfShelfLife)
                _item.packaging = if (_cursor.isNull(_columnIndexOfPackaging)) null else _cursor.getString(_columnIndexOfPackaging)
                _item.vendor = if (_cursor.isNull(_columnIndexOfVendor)) null else _cursor.getString(_columnIndexOfVendor)
                _item.region = if (_cursor.isNull(_columnIndexOfRegion)) null else _cursor.getString(_columnIndexOfRegion)
                _item.lotCode = if (_cursor.isNull(_columnIndexOfLotCode)) null else _cursor.getString(_columnIndexOfLotCode)
                _item.expiry = if (_cursor.isNull(_columnIndexOfExpiry)) null else _cursor.getString(_columnIndexOfExpiry)
                _item.grade = if (_cursor.isNull(_columnIndexOfGrade)) null else _cursor.getString(_columnIndexOfGrade)
                _item.unit = if (_cursor.isNull(_columnIndexOfUnit)) null else _cursor.getString(_columnIndexOfUnit)
                _result = _item
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Looks up one Task by a Long id bound at position 1; returns null when no row matches and
     * only the first row when several do.
     */
    override fun getTrackById(id: Long): Task? {
        StringDecoder.decode("", "")
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1)
        _statement.bindLong(1, id)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfFirstSeen: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfScale: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTag: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            var _result: Task? = null
            if (_cursor.moveToFirst()) {
                val _item = Task()
                _item.firstSeen = _cursor.getLong(_columnIndexOfFirstSeen)
                _item.expiresAt = _cursor.getLong(_columnIndexOfExpiresAt)
                _item.deadline = _cursor.getLong(_columnIndexOfDeadline)
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.priority = _cursor.getInt(_columnIndexOfPriority)
                _item.typeId = _cursor.getInt(_columnIndexOfTypeId)
                _item.value = _cursor.getFloat(_columnIndexOfValue)
                _item.scale = _cursor.getFloat(_columnIndexOfScale)
                _item.tag = if (_cursor.isNull(_columnIndexOfTag)) null else _cursor.getString(_columnIndexOfTag)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.notes = if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)
                _item.source = if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)
                _item.summary = if (_cursor.isNull(_columnIndexOfSummary)) null else _cursor.getString(_columnIndexOfSummary)
                _item.detail = if (_cursor.isNull(_columnIndexOfDetail)) null else _cursor.getString(_columnIndexOfDetail)
                _result = _item
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the Tasks selected by two Long arguments, each row mapped like getAllTracks into a
     * list that is empty when nothing matches.
     */
    override fun getTracksBetween(first: Long, second: Long): ArrayList<Task> {
        StringDecoder.decode("", "")
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 2)
        // Unlike updateRange, the values go in call order: getTracksBetween(1000, 2000) binds 1000
        // at position 1 and 2000 at position 2.
        _statement.bindLong(1, first)
        _statement.bindLong(2, second)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = database.query(_statement)
        try {
            val _columnIndexOfFirstSeen: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfScale: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfTag: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""))
            val _result: ArrayList<Task> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item = Task()
                _item.firstSeen = _cursor.getLong(_columnIndexOfFirstSeen)
                _item.expiresAt = _cursor.getLong(_columnIndexOfExpiresAt)
                _item.deadline = _cursor.getLong(_columnIndexOfDeadline)
                _item.title = if (_cursor.isNull(_columnIndexOfTitle)) null else _cursor.getString(_columnIndexOfTitle)
                _item.priority = _cursor.getInt(_columnIndexOfPriority)
                _item.typeId = _cursor.getInt(_columnIndexOfTypeId)
                _item.value = _cursor.getFloat(_columnIndexOfValue)
                _item.scale = _cursor.getFloat(_columnIndexOfScale)
                _item.tag = if (_cursor.isNull(_columnIndexOfTag)) null else _cursor.getString(_columnIndexOfTag)
                _item.category = if (_cursor.isNull(_columnIndexOfCategory)) null else _cursor.getString(_columnIndexOfCategory)
                _item.notes = if (_cursor.isNull(_columnIndexOfNotes)) null else _cursor.getString(_columnIndexOfNotes)
                _item.source = if (_cursor.isNull(_columnIndexOfSource)) null else _cursor.getString(_columnIndexOfSource)
                _item.summary = if (_cursor.isNull(_columnIndexOfSummary)) null else _cursor.getString(_columnIndexOfSummary)
                // detail is read through an explicit if/else into a temporary; the effect is the
                // same as the one-line isNull form used for the other nullable columns.
                val _tmpDetail: String?
                if (_cursor.isNull(_columnIndexOfDetail)) {
                    _tmpDetail = null
                } else {
                    _tmpDetail = _cursor.getString(_columnIndexOfDetail)
                }
                _item.detail = _tmpDetail
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Same shape as clearProducts, running the track-clearing statement in its own transaction and
     * discarding the row count.
     */
    fun clearTracks() {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTracks.acquire()
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            __preparedStmtOfClearTracks.release(_stmt)
        }
    }

    // Runs the three clearing statements one after another, each in its own transaction.
    override fun deleteAll() {
        // The order is items, then tracks, then products. Since each call commits on its own, an
        // exception in clearTracks leaves the items already cleared and skips clearProducts; no
        // outer transaction exists to undo the first step.
        clearItems()
        clearTracks()
        clearProducts()
    }
}
