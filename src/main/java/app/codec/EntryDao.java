/*
 * Stores Product records in a Room-managed SQLite database and reads them back. Writing goes
 * through an insertion adapter that binds each Product's 31 fields to numbered statement
 * parameters, and insertAll runs the whole batch in one transaction. Reading runs a query, walks
 * the cursor row by row, copies each column into a new Product, and closes the cursor (and
 * releases any acquired statement) in a finally block. One ItemListCodec instance serves both
 * directions: it encodes the items and units lists to text on write and decodes them on read, so
 * its encode and decode formats must match. The count methods return the first column of the first
 * row, or 0 when the query returns no rows.
 */
package app.codec;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.Product;
import strings.StringDecoder;
import app.util2.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The interface methods each open and close their own cursor, so an instance keeps no state
 * between calls beyond the three final fields.
 */
public final class EntryDao implements FoodPresetDao {
    /**
     * Every query and the transaction in insertAll run on this database, and each entry point
     * calls assertNotSuspendingTransaction on it first.
     */
    public final RoomDatabase database;
    /**
     * The same codec instance serves the insertion adapter's bind and both read paths, so items
     * and units written here are decoded by the same object that encoded them.
     */
    public final ItemListCodec converters = new ItemListCodec();
    /**
     * Declared with a raw type, so bind receives a plain Object and has to cast it; it is built in
     * the constructor because the anonymous subclass captures the converters field.
     */
    public final EntityInsertionAdapter insertionAdapter;

    public EntryDao(RoomDatabase db) {
        this.database = db;
        // Room calls createQuery for the SQL text and then bind once per entity, filling that
        // statement's parameters before each insert.
        this.insertionAdapter = new EntityInsertionAdapter(db) {

            @Override
            public String createQuery() {
                // The SQL comes from StringDecoder; its placeholders must be exactly the 31
                // positions that bind fills, in the same order.
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // Because the adapter is raw, anything passed to insertAll's list ends up here,
                // and a non-Product element fails on this cast with a ClassCastException.
                Product entity = (Product) value;
                String tmp = entity.getTitle();
                // Nullable strings take a separate bindNull branch because the framework's
                // bindString does not accept a null value; every String column below follows the
                // same pattern.
                if (tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tmp);
                }
                String tmp_1 = entity.getSubtitle();
                if (tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp_1);
                }
                // Parameters 3 to 6 are int getters widened to long; primitives cannot be null, so
                // these need no null branch, and the read paths restore them with getInt.
                statement.bindLong(3, entity.getMode());
                statement.bindLong(4, entity.getFlags());
                statement.bindLong(5, entity.getState());
                statement.bindLong(6, entity.getSortOrder());
                // Quantity is read straight from the public field rather than through a getter,
                // and kind is handled the same way at parameter 12.
                statement.bindLong(7, entity.quantity);
                String tmp_2 = entity.getBarcode();
                if (tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tmp_2);
                }
                String tmp_3 = entity.getSku();
                if (tmp_3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, tmp_3);
                }
                String tmp_4 = entity.getDescription();
                if (tmp_4 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tmp_4);
                }
                String tmp_5 = entity.getOrigin();
                if (tmp_5 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, tmp_5);
                }
                statement.bindLong(12, entity.kind);
                String tmp_6 = entity.getNote();
                if (tmp_6 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, tmp_6);
                }
                // The creation time is bound as a long, and both read paths restore it with
                // getLong, so no precision is lost in either direction.
                statement.bindLong(14, entity.getCreatedAt());
                // Parameter 15 holds the items list as text made by encodeItems; both read paths
                // turn it back with decodeItems, so a format change must be made in both codec
                // methods together.
                String tmp_8 = converters.encodeItems(entity.items);
                statement.bindString(15, tmp_8);
                // Parameter 16 holds the units list through encodeGroups, which pairs with
                // decodeGroups on the read side.
                String tmp_9 = converters.encodeGroups(entity.units);
                statement.bindString(16, tmp_9);
                // Parameters 17 to 31 are all nullable strings, bound in the same null-or-string
                // form as the ones above.
                String tmp_10 = entity.getTag();
                if (tmp_10 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, tmp_10);
                }
                String tmp_11 = entity.getRemark();
                if (tmp_11 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, tmp_11);
                }
                String tmp_12 = entity.getColor();
                if (tmp_12 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, tmp_12);
                }
                String tmp_13 = entity.getSize();
                if (tmp_13 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, tmp_13);
                }
                String tmp_14 = entity.getMaterial();
                if (tmp_14 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, tmp_14);
                }
                String tmp_15 = entity.getBrand();
                if (tmp_15 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, tmp_15);
                }
                String tmp_16 = entity.getModel();
                if (tmp_16 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, tmp_16);
                }
                String tmp_17 = entity.getRegion();
                if (tmp_17 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, tmp_17);
                }
                String tmp_18 = entity.getCategory();
                if (tmp_18 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, tmp_18);
                }
                String tmp_19 = entity.getOwner();
                if (tmp_19 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, tmp_19);
                }
                String tmp_20 = entity.getStatus();
                if (tmp_20 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, tmp_20);
                }
                String tmp_21 = entity.getSource();
                if (tmp_21 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, tmp_21);
                }
                String tmp_22 = entity.getKeyword();
                if (tmp_22 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, tmp_22);
                }
                String tmp_23 = entity.getVersion();
                if (tmp_23 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, tmp_23);
                }
                // Parameter 31 is the last; a new Product field needs a bind here, a higher
                // placeholder in the SQL, and a column lookup in both loadRange and the cursor
                // converter.
                String tmp_24 = entity.getLocale();
                if (tmp_24 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, tmp_24);
                }
            }
        };
    }

    /**
     * Runs a query supplied by the caller and returns column 0 of the first row as an int; for
     * example, a result row holding 12 gives 12, and an empty result gives 0. The caller owns the
     * query, but this method closes the cursor.
     */
    @Override
    public int countByQuery(SupportSQLiteQuery query) {
        // Room's guard against running this blocking query from inside a suspending transaction;
        // it throws instead of querying.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(query);
        try {
            final int _result;
            // moveToFirst returns false when the result has no rows, which is why the 0 fallback
            // exists instead of reading column 0 from an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when getInt throws.
            _cursor.close();
        }
    }

    /**
     * Inserts the whole list as one unit: either every Product is written or none is.
     */
    @Override
    public void insertAll(List<Product> foods) {
        database.assertNotSuspendingTransaction();
        // endTransaction commits only if setTransactionSuccessful was reached. If the adapter
        // throws on the third of five products, that line is skipped and the first two inserts are
        // rolled back as well.
        database.beginTransaction();
        try {
            insertionAdapter.insert(foods);
            database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction opened above is always ended
            // and never left open on the connection.
            database.endTransaction();
        }
    }

    /**
     * Returns the Products for one range of rows, with offset bound to placeholder 1 and count to
     * placeholder 2; for example, offset 20 and count 10 bind 20 then 10. The SQL must place its
     * placeholders in that order.
     */
    @Override
    public ArrayList<Product> loadRange(int offset, int count) {
        // The statement is declared with two arguments, matching the two binds below, and is
        // released in the finally block, so it must not be used after the method returns.
        final RoomSQLiteQuery _statement = CalendarUtils.acquireQuery("", "",
                "", "", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, count);
        // The check runs after binding but before the query, so a misuse is reported before any
        // cursor is opened.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so
            // this path requires all 31 columns in the result. The converter further down uses
            // getColumnIndex instead and skips a column when it is absent.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfMaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            // Pre-sizing to getCount avoids regrowing the list while copying the rows.
            final ArrayList<Product> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // and an empty result returns an empty list.
            while (_cursor.moveToNext()) {
                final Product _item;
                _item = new Product();
                final String _tmpTitle;
                // A NULL column becomes a null field through an explicit isNull check rather than
                // whatever getString would return for it.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                // The four int columns are read with getInt and have no null branch, so a NULL
                // stored there comes back as the cursor's numeric default rather than as an error.
                _item.setMode(_cursor.getInt(_cursorIndexOfMinAmount));
                _item.setFlags(_cursor.getInt(_cursorIndexOfMaxAmount));
                _item.setState(_cursor.getInt(_cursorIndexOfStepSize));
                _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
                // Quantity and, further down, kind are assigned to public fields directly,
                // mirroring how bind reads them.
                _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
                final String _tmpBarcode;
                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                }
                _item.setBarcode(_tmpBarcode);
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                    _tmpSku = null;
                } else {
                    _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                _item.setSku(_tmpSku);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                _item.setOrigin(_tmpOrigin);
                _item.kind = _cursor.getInt(_cursorIndexOfKind);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                _item.setNote(_tmpNote);
                // Read with getLong to match the bindLong used on insert.
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfTimestamp));
                final String _tmp;
                // A NULL items column passes null into decodeItems, so what the Product receives
                // in that case is up to the codec.
                if (_cursor.isNull(_cursorIndexOfItems)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfItems);
                }
                _item.items = converters.decodeItems(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUnits)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfUnits);
                }
                // The units column goes through decodeGroups, the partner of encodeGroups in bind.
                _item.units = converters.decodeGroups(_tmp_1);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item.setTag(_tmpTag);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                _item.setRemark(_tmpRemark);
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final String _tmpSize;
                if (_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getString(_cursorIndexOfSize);
                }
                _item.setSize(_tmpSize);
                final String _tmpMaterial;
                if (_cursor.isNull(_cursorIndexOfMaterial)) {
                    _tmpMaterial = null;
                } else {
                    _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
                }
                _item.setMaterial(_tmpMaterial);
                final String _tmpBrand;
                if (_cursor.isNull(_cursorIndexOfBrand)) {
                    _tmpBrand = null;
                } else {
                    _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                }
                _item.setBrand(_tmpBrand);
                final String _tmpModel;
                if (_cursor.isNull(_cursorIndexOfModel)) {
                    _tmpModel = null;
                } else {
                    _tmpModel = _cursor.getString(_cursorIndexOfModel);
                }
                _item.setModel(_tmpModel);
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                _item.setRegion(_tmpRegion);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmpCategory);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _item.setOwner(_tmpOwner);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                _item.setSource(_tmpSource);
                final String _tmpKeyword;
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                _item.setKeyword(_tmpKeyword);
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                _item.setVersion(_tmpVersion);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                // The Product is added only after every column has been copied, so the list never
                // holds a partly filled entry.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even when
            // a column lookup or a decode throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs an arbitrary caller query and maps each row with the lenient converter, so the query
     * may select any subset of Product columns; columns it leaves out keep the values set by
     * Product's constructor.
     */
    @Override
    public ArrayList<Product> findByQuery(SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(query);
        try {
            // getCount sizes the list for the rows that the while loop then visits once each.
            final ArrayList<Product> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The converter looks up the column indexes again for every row, because it
                // receives only the cursor and keeps no index cache between rows.
                final Product _item = __entityCursorConverter_appDataModelProduct(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Counts through a statement declared with no arguments; the result is column 0 of the first
     * row, or 0 when there are no rows.
     */
    @Override
    public int countAll() {
        final RoomSQLiteQuery _statement = CalendarUtils.acquireQuery("", "", "",
                "", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after closing the cursor, as in loadRange, so the statement is not used
            // again once it has been handed back.
            _statement.release();
        }
    }

    /**
     * Counts the rows that match a single string argument, which is bound to placeholder 1 of the
     * SQL returned by StringDecoder.
     */
    @Override
    public int countByKeyword(String query) {
        StringDecoder.decode("", "");
        // Acquired with an argument count of 1, which must equal the number of placeholders in
        // that SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1);
        int _argIndex = 1;
        // The argument goes through bindString with no null branch, unlike the nullable columns in
        // the insertion adapter.
        _statement.bindString(_argIndex, query);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            // The same first-row-or-zero rule as in countAll applies, so a query that returns no
            // row gives 0 rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads only the columns that are present in the cursor.
    public Product __entityCursorConverter_appDataModelProduct(final Cursor cursor) {
        // getColumnIndex returns -1 for a column that is not in the result, and every field below
        // is guarded by a check against -1 instead of failing.
        final int _cursorIndexOfTitle = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfSubtitle = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfMinAmount = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfMaxAmount = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfStepSize = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfSortOrder = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfQuantity = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfBarcode = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfSku = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfDescription = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfOrigin = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfKind = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfNote = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfTimestamp = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfItems = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfUnits = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfTag = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfRemark = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfColor = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfSize = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfMaterial = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfBrand = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfModel = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfRegion = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfCategory = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfOwner = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfStatus = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfSource = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfKeyword = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfVersion = cursor.getColumnIndex(StringDecoder.decode("", ""));
        final int _cursorIndexOfLocale = cursor.getColumnIndex(StringDecoder.decode("", ""));
        // Fields whose column is absent are never touched, so they keep whatever value the
        // no-argument Product constructor gives them.
        final Product _result = new Product();
        // Example: for a query that selects only two columns, 29 of the indexes are -1, so only
        // the two matching setters run and the rest of the Product keeps its defaults.
        if (_cursorIndexOfTitle != -1) {
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
        }
        if (_cursorIndexOfSubtitle != -1) {
            final String _tmpSubtitle;
            if (cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null;
            } else {
                _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
            }
            _result.setSubtitle(_tmpSubtitle);
        }
        // These int columns have no null branch, so a NULL value in a present column is read as
        // the cursor's numeric default.
        if (_cursorIndexOfMinAmount != -1) {
            _result.setMode(cursor.getInt(_cursorIndexOfMinAmount));
        }
        if (_cursorIndexOfMaxAmount != -1) {
            _result.setFlags(cursor.getInt(_cursorIndexOfMaxAmount));
        }
        if (_cursorIndexOfStepSize != -1) {
            _result.setState(cursor.getInt(_cursorIndexOfStepSize));
        }
        if (_cursorIndexOfSortOrder != -1) {
            _result.setSortOrder(cursor.getInt(_cursorIndexOfSortOrder));
        }
        if (_cursorIndexOfQuantity != -1) {
            _result.quantity = cursor.getInt(_cursorIndexOfQuantity);
        }
        if (_cursorIndexOfBarcode != -1) {
            final String _tmpBarcode;
            if (cursor.isNull(_cursorIndexOfBarcode)) {
                _tmpBarcode = null;
            } else {
                _tmpBarcode = cursor.getString(_cursorIndexOfBarcode);
            }
            _result.setBarcode(_tmpBarcode);
        }
        if (_cursorIndexOfSku != -1) {
            final String _tmpSku;
            if (cursor.isNull(_cursorIndexOfSku)) {
                _tmpSku = null;
            } else {
                _tmpSku = cursor.getString(_cursorIndexOfSku);
            }
            _result.setSku(_tmpSku);
        }
        if (_cursorIndexOfDescription != -1) {
            final String _tmpDescription;
            if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
            } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
        }
        if (_cursorIndexOfOrigin != -1) {
            final String _tmpOrigin;
            if (cursor.isNull(_cursorIndexOfOrigin)) {
                _tmpOrigin = null;
            } else {
                _tmpOrigin = cursor.getString(_cursorIndexOfOrigin);
            }
            _result.setOrigin(_tmpOrigin);
        }
        if (_cursorIndexOfKind != -1) {
            _result.kind = cursor.getInt(_cursorIndexOfKind);
        }
        if (_cursorIndexOfNote != -1) {
            final String _tmpNote;
            if (cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
            } else {
                _tmpNote = cursor.getString(_cursorIndexOfNote);
            }
            _result.setNote(_tmpNote);
        }
        // The timestamp is restored only when its column is present; otherwise createdAt keeps its
        // constructed value.
        if (_cursorIndexOfTimestamp != -1) {
            _result.setCreatedAt(cursor.getLong(_cursorIndexOfTimestamp));
        }
        // decodeItems is called only when the items column exists, so for a narrow query the codec
        // is never called and items keeps its initial value.
        if (_cursorIndexOfItems != -1) {
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(_cursorIndexOfItems);
            }
            _result.items = converters.decodeItems(_tmp);
        }
        // The same rule covers units: decodeGroups runs only when that column is in the result.
        if (_cursorIndexOfUnits != -1) {
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfUnits)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUnits);
            }
            _result.units = converters.decodeGroups(_tmp_1);
        }
        if (_cursorIndexOfTag != -1) {
            final String _tmpTag;
            if (cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
            } else {
                _tmpTag = cursor.getString(_cursorIndexOfTag);
            }
            _result.setTag(_tmpTag);
        }
        if (_cursorIndexOfRemark != -1) {
            final String _tmpRemark;
            if (cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
            } else {
                _tmpRemark = cursor.getString(_cursorIndexOfRemark);
            }
            _result.setRemark(_tmpRemark);
        }
        if (_cursorIndexOfColor != -1) {
            final String _tmpColor;
            if (cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
            } else {
                _tmpColor = cursor.getString(_cursorIndexOfColor);
            }
            _result.setColor(_tmpColor);
        }
        if (_cursorIndexOfSize != -1) {
            final String _tmpSize;
            if (cursor.isNull(_cursorIndexOfSize)) {
                _tmpSize = null;
            } else {
                _tmpSize = cursor.getString(_cursorIndexOfSize);
            }
            _result.setSize(_tmpSize);
        }
        if (_cursorIndexOfMaterial != -1) {
            final String _tmpMaterial;
            if (cursor.isNull(_cursorIndexOfMaterial)) {
                _tmpMaterial = null;
            } else {
                _tmpMaterial = cursor.getString(_cursorIndexOfMaterial);
            }
            _result.setMaterial(_tmpMaterial);
        }
        if (_cursorIndexOfBrand != -1) {
            final String _tmpBrand;
            if (cursor.isNull(_cursorIndexOfBrand)) {
                _tmpBrand = null;
            } else {
                _tmpBrand = cursor.getString(_cursorIndexOfBrand);
            }
            _result.setBrand(_tmpBrand);
        }
        if (_cursorIndexOfModel != -1) {
            final String _tmpModel;
            if (cursor.isNull(_cursorIndexOfModel)) {
                _tmpModel = null;
            } else {
                _tmpModel = cursor.getString(_cursorIndexOfModel);
            }
            _result.setModel(_tmpModel);
        }
        if (_cursorIndexOfRegion != -1) {
            final String _tmpRegion;
            if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
            } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
            }
            _result.setRegion(_tmpRegion);
        }
        if (_cursorIndexOfCategory != -1) {
            final String _tmpCategory;
            if (cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
            } else {
                _tmpCategory = cursor.getString(_cursorIndexOfCategory);
            }
            _result.setCategory(_tmpCategory);
        }
        if (_cursorIndexOfOwner != -1) {
            final String _tmpOwner;
            if (cursor.isNull(_cursorIndexOfOwner)) {
                _tmpOwner = null;
            } else {
                _tmpOwner = cursor.getString(_cursorIndexOfOwner);
            }
            _result.setOwner(_tmpOwner);
        }
        if (_cursorIndexOfStatus != -1) {
            final String _tmpStatus;
            if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
            } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
        }
        if (_cursorIndexOfSource != -1) {
            final String _tmpSource;
            if (cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
            } else {
                _tmpSource = cursor.getString(_cursorIndexOfSource);
            }
            _result.setSource(_tmpSource);
        }
        if (_cursorIndexOfKeyword != -1) {
            final String _tmpKeyword;
            if (cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
            } else {
                _tmpKeyword = cursor.getString(_cursorIndexOfKeyword);
            }
            _result.setKeyword(_tmpKeyword);
        }
        if (_cursorIndexOfVersion != -1) {
            final String _tmpVersion;
            if (cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
            } else {
                _tmpVersion = cursor.getString(_cursorIndexOfVersion);
            }
            _result.setVersion(_tmpVersion);
        }
        // Locale is the last of the 31 columns; adding a field means adding a guarded block here
        // as well as in loadRange and bind.
        if (_cursorIndexOfLocale != -1) {
            final String _tmpLocale;
            if (cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
            } else {
                _tmpLocale = cursor.getString(_cursorIndexOfLocale);
            }
            _result.setLocale(_tmpLocale);
        }
        // The returned Product is new for every call, so callers may change it without affecting
        // other rows.
        return _result;
    }
}
