/*
 * Supplies the SQL for the shared delete statement that RecordDaoImpl.clearAll acquires, runs and
 * releases; Room compiles it from createQuery.
 */
package app.drink;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import strings.StringDecoder;

public final class RecordDeleteAllStatement extends SharedSQLiteStatement {
    public RecordDeleteAllStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override // a2.SharedSQLiteStatement
    public final String createQuery() {
        StringDecoder.decode("", "");
        return StringDecoder.decode("", "");
    }
}
