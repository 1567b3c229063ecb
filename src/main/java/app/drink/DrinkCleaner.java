/*
 * Empties drink data in one Room transaction, reusing the single compiled statement held by the
 * shared delete statement.
 */
package app.drink;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DrinkCleaner implements SummaryDao {
    public final RoomDatabase database;
    public final DeleteStatementImpl deleteStatement;

    public DrinkCleaner(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new DeleteStatementImpl(database);
    }

    @Override
    public void clear() {
        // Room throws here if a suspending transaction is in progress, because blocking database
        // calls must not run inside it.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Runs even if the update throws. Without the successful mark, ending the transaction
            // rolls the delete back. The statement is released on every path so it can be acquired
            // again.
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
