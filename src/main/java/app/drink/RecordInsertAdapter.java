/*
 * Binds a DrinkRecord's seven fields into Room's insert statement for RecordDaoImpl's insert and
 * insertAll.
 */
package app.drink;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import strings.StringDecoder;

public final class RecordInsertAdapter extends EntityInsertionAdapter {
    public RecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // a2.EntityInsertionAdapter
    public final String createQuery() {
        return StringDecoder.decode("", "");
    }

    @Override // a2.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Room passes each entity as Object; anything other than a DrinkRecord throws
        // ClassCastException.
        DrinkRecord record = (DrinkRecord) obj;
        // Placeholders count from 1 and must follow the column order of the SQL from createQuery.
        // Int fields widen to long through bindLong.
        statement.bindLong(1, record.recordTime);
        statement.bindLong(2, record.recordEnd);
        statement.bindLong(3, record.waterMl);
        statement.bindLong(4, record.teaCups);
        statement.bindLong(5, record.juiceCups);
        statement.bindLong(6, record.elapsed);
        statement.bindLong(7, record.capacity);
    }
}
