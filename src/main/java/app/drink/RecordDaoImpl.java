package app.drink;

import android.database.Cursor;

import app.tasks.b0_2;
import app.tasks.z_2;
import e2.f_2;
import strings.StringDecoder;
import app.util2.CalendarUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordDaoImpl implements DrinkDao {
    public final z_2 __db;
    public final RecordInsertAdapter __insertAdapter;
    public final RecordDeleteAllStatement __preparedStmtOfDeleteAll;

    public RecordDaoImpl(z_2 __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertAdapter = new RecordInsertAdapter(__db);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new RecordDeleteAllStatement(__db);
    }

    @Override // app.drink.DrinkDao
    public final void clearAll() {
        this.__db.b();
        f_2 statement = this.__preparedStmtOfDeleteAll.a();
        this.__db.c();
        try {
            statement.q();
            this.__db.l();
        } finally {
            this.__db.i();
            this.__preparedStmtOfDeleteAll.c(statement);
        }
    }

    @Override // app.drink.DrinkDao
    public final void insertAll(ArrayList<DrinkRecord> records) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapter.e(records);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override // app.drink.DrinkDao
    public final DrinkRecord findById(long id) {
        StringDecoder.decode("", "");
        b0_2 query = b0_2.j(1, StringDecoder.decode("", ""));
        query.D(1, id);
        this.__db.b();
        Cursor cursor = this.__db.k(query);
        try {
            int cursorIndexOrThrow = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow2 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow3 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow4 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow5 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow6 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow7 = c2.b.a(cursor, StringDecoder.decode("", ""));
            DrinkRecord drinkRecord = null;
            if (cursor.moveToFirst()) {
                drinkRecord = new DrinkRecord(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getInt(cursorIndexOrThrow3), cursor.getInt(cursorIndexOrThrow4), cursor.getInt(cursorIndexOrThrow5), cursor.getLong(cursorIndexOrThrow6), cursor.getLong(cursorIndexOrThrow7));
            }
            return drinkRecord;
        } finally {
            cursor.close();
            query.k();
        }
    }

    @Override // app.drink.DrinkDao
    public final void insert(DrinkRecord record) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapter.f(record);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override // app.drink.DrinkDao
    public final ArrayList<DrinkRecord> getPending() {
        b0_2 query = CalendarUtils.acquireQuery("", "", "", "", 0);
        this.__db.b();
        Cursor cursor = this.__db.k(query);
        try {
            int cursorIndexOrThrow = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow2 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow3 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow4 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow5 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow6 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow7 = c2.b.a(cursor, StringDecoder.decode("", ""));
            ArrayList<DrinkRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new DrinkRecord(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getInt(cursorIndexOrThrow3), cursor.getInt(cursorIndexOrThrow4), cursor.getInt(cursorIndexOrThrow5), cursor.getLong(cursorIndexOrThrow6), cursor.getLong(cursorIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.k();
        }
    }

    @Override // app.drink.DrinkDao
    public final ArrayList<DrinkRecord> getCompleted() {
        b0_2 query = CalendarUtils.acquireQuery("", "", "", "", 0);
        this.__db.b();
        Cursor cursor = this.__db.k(query);
        try {
            int cursorIndexOrThrow = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow2 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow3 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow4 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow5 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow6 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow7 = c2.b.a(cursor, StringDecoder.decode("", ""));
            ArrayList<DrinkRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new DrinkRecord(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getInt(cursorIndexOrThrow3), cursor.getInt(cursorIndexOrThrow4), cursor.getInt(cursorIndexOrThrow5), cursor.getLong(cursorIndexOrThrow6), cursor.getLong(cursorIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.k();
        }
    }

    @Override // app.drink.DrinkDao
    public final ArrayList<DrinkRecord> getAll() {
        b0_2 query = CalendarUtils.acquireQuery("", "", "", "", 0);
        this.__db.b();
        Cursor cursor = this.__db.k(query);
        try {
            int cursorIndexOrThrow = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow2 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow3 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow4 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow5 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow6 = c2.b.a(cursor, StringDecoder.decode("", ""));
            int cursorIndexOrThrow7 = c2.b.a(cursor, StringDecoder.decode("", ""));
            ArrayList<DrinkRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new DrinkRecord(cursor.getLong(cursorIndexOrThrow), cursor.getLong(cursorIndexOrThrow2), cursor.getInt(cursorIndexOrThrow3), cursor.getInt(cursorIndexOrThrow4), cursor.getInt(cursorIndexOrThrow5), cursor.getLong(cursorIndexOrThrow6), cursor.getLong(cursorIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.k();
        }
    }
}
