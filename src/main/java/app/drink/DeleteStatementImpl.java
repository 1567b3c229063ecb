package app.drink;

import app.tasks.RoomDatabase;
import app.tasks.SharedSqliteStatement;
import strings.StringDecoder;

public final class DeleteStatementImpl extends SharedSqliteStatement {

    public DeleteStatementImpl(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        StringDecoder.decode("", "");
        return StringDecoder.decode("", "");
    }
}
