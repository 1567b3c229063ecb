/*
 * SQLiteOpenHelper for a version 1 file, pedometer.db, holding one table, pedometer, which is
 * created when the file is first opened.
 */
package pedometer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PedometerDbHelper extends SQLiteOpenHelper {

   public PedometerDbHelper(Context context) {
      super(context, "pedometer.db", null, 1);
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
      // Rows get an auto-incremented _id, an integer date, info text and three more text columns,
      // temp1 to temp3.
      db.execSQL("CREATE TABLE pedometer (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,date INTEGER,info TEXT,temp1 TEXT,temp2 TEXT,temp3 TEXT)");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }
}
