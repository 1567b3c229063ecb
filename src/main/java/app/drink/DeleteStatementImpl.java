/*
 * Supplies the SQL for a shared delete statement, which Room compiles when needed and hands out
 * through acquire and release.
 */
package app.drink;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import strings.StringDecoder;

public final class DeleteStatementImpl extends SharedSQLiteStatement {

    public DeleteStatementImpl(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        StringDecoder.decode("", "");
        return StringDecoder.decode("", "");
    }
}
