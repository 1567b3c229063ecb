package app.drink;

import app.tasks.b0_2;
import app.tasks.e0_2;
import app.tasks.i_2;
import app.tasks.j_2;
import app.tasks.z_2;

import android.database.Cursor;

import c2.b;
import e2.f_2;
import app.util2.CalendarUtils;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WaterRecordDaoImpl implements RecordStore {
    public final z_2 db;

    public final Insert insertionAdapter;

    public final Delete deletionAdapter;

    public final DeleteAll deleteAllStatement;

    public WaterRecordDaoImpl(z_2 database) {
        db = database;
        new AtomicBoolean(false);
        insertionAdapter = new Insert(database);
        new AtomicBoolean(false);
        deletionAdapter = new Delete(database);
        deleteAllStatement = new DeleteAll(database);
    }

    @Override
    public final int insert(final Record setRecord) {
        db.b();
        int total = 0;
        db.c();
        try {
            final f_2 _stmt = deletionAdapter.a();
            int _updated;
            try {
                deletionAdapter.d(_stmt, setRecord);
                _updated = _stmt.q();
            } finally {
                deletionAdapter.c(_stmt);
            }
            total += _updated;
            db.l();
            return total;
        } finally {
            db.i();
        }
    }

    @Override
    public final void insertAll(final ArrayList<Record> setRecords) {
        db.b();
        db.c();
        try {
            insertionAdapter.e(setRecords);
            db.l();
        } finally {
            db.i();
        }
    }

    @Override
    public final void update(final Record setRecord) {
        db.b();
        db.c();
        try {
            insertionAdapter.f(setRecord);
            db.l();
        } finally {
            db.i();
        }
    }

    @Override
    public final void clear() {
        db.b();
        final f_2 _stmt = deleteAllStatement.a();
        db.c();
        try {
            _stmt.q();
            db.l();
        } finally {
            db.i();
            deleteAllStatement.c(_stmt);
        }
    }

    @Override
    public final ArrayList<Record> findBetween(final long start, final long end) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final b0_2 _statement = b0_2.j(2, _sql);
        int _argIndex = 1;
        _statement.D(_argIndex, start);
        _argIndex = 2;
        _statement.D(_argIndex, end);
        db.b();
        final Cursor _cursor = db.k(_statement);
        try {
            final int _cursorIndexOfId = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSessionId = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDuration = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCount = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLevel = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLastUsed = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = b.a(_cursor, StringDecoder.decode("", ""));
            final ArrayList<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final long _tmpLastUsed;
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new Record(_tmpId,_tmpSessionId,_tmpDuration,_tmpCount,_tmpLevel,_tmpLastUsed,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }

    @Override
    public final ArrayList<Record> findWithin(final long start, final long end) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final b0_2 _statement = b0_2.j(2, _sql);
        int _argIndex = 1;
        _statement.D(_argIndex, start);
        _argIndex = 2;
        _statement.D(_argIndex, end);
        db.b();
        final Cursor _cursor = db.k(_statement);
        try {
            final int _cursorIndexOfId = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSessionId = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDuration = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCount = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLevel = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLastUsed = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = b.a(_cursor, StringDecoder.decode("", ""));
            final ArrayList<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final long _tmpLastUsed;
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new Record(_tmpId,_tmpSessionId,_tmpDuration,_tmpCount,_tmpLevel,_tmpLastUsed,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }

    @Override
    public final int count() {
        final b0_2 _statement = CalendarUtils.buildQuery("", "", "", "", 0);
        db.b();
        final Cursor _cursor = db.k(_statement);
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
            _statement.k();
        }
    }

    @Override
    public final ArrayList<Record> getAll() {
        final b0_2 _statement = CalendarUtils.buildQuery("", "", "", "", 0);
        db.b();
        final Cursor _cursor = db.k(_statement);
        try {
            final int _cursorIndexOfId = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSessionId = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDuration = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCount = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLevel = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLastUsed = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = b.a(_cursor, StringDecoder.decode("", ""));
            final ArrayList<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final long _tmpLastUsed;
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new Record(_tmpId,_tmpSessionId,_tmpDuration,_tmpCount,_tmpLevel,_tmpLastUsed,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }

    @Override
    public final ArrayList<Record> getLatest() {
        final b0_2 _statement = CalendarUtils.buildQuery("", "", "", "", 0);
        db.b();
        final Cursor _cursor = db.k(_statement);
        try {
            final int _cursorIndexOfId = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSessionId = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDuration = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCount = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLevel = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfLastUsed = b.a(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfSize = b.a(_cursor, StringDecoder.decode("", ""));
            final ArrayList<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final long _tmpLastUsed;
                _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _item = new Record(_tmpId,_tmpSessionId,_tmpDuration,_tmpCount,_tmpLevel,_tmpLastUsed,_tmpSize);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }

    public static final class Insert extends j_2 {

        public Insert(z_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return StringDecoder.decode("", "");
        }

        @Override
        public final void d(f_2 statement, Object value) {
            final Record item;
            item = (Record)value;
            statement.D(1,item.id);
            statement.D(2,item.sessionId);
            statement.D(3,item.duration);
            statement.D(4,item.count);
            statement.D(5,item.level);
            statement.D(6,item.lastUsed);
            statement.D(7,item.size);
        }
    }

    public static final class Delete extends i_2<Record> {

        public Delete(z_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return StringDecoder.decode("PFALQTdFbU8aIDtCPVI8IA93U3QicglyMmMCcgVzJyA6RRsgA2kpZSZ0E3QLYEg9Tz8eYCNhImU3IFAgXiwnYwhwLmMKdDRfPm8WdR9lCCBSIA0sJ2M3cDZjBHQYXzJuAHQvIF4gciwoch9jHXIMXxt5QmUnIGsgaCwNcgRjKHINXztpDmUtIHUgRSwSbAlzG19XZC50CXQ-bQhzFWEqcAkgciBcIBpIDVI_IBJpDGUBdFt0PmB2PXc_",
                    "WmaGG8SI");
        }

        @Override
        public final void d(f_2 statement, Record entity) {
            statement.D(1, entity.id);
            statement.D(2, entity.sessionId);
            statement.D(3, entity.duration);
            statement.D(4, entity.count);
            statement.D(5, entity.level);
            statement.D(6, entity.lastUsed);
            statement.D(7, entity.size);

            // key of the row to match
            statement.D(8, entity.id);
        }
    }

    public static final class DeleteAll extends e0_2 {

        public DeleteAll(z_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            StringDecoder.decode("", "");
            return StringDecoder.decode("", "");
        }
    }
}
