package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water;

import app.tasks.a0_2;
import app.tasks.g_2;
import app.tasks.n;

import android.content.Context;

import androidx.appcompat.widget.e1_2;

import strings.StringDecoder;

import app.drink.WaterRecordDaoImpl;
import app.drink.RecordDaoImpl;
import app.drink.DrinkCleaner;
import app.drink.SummaryDao;
import app.drink.DrinkDao;
import app.drink.RecordStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WaterRecordRepository_Impl extends WaterRecordRepository {
    public volatile RecordDaoImpl cacheDao;

    public volatile DrinkCleaner summaryDao;

    public volatile WaterRecordDaoImpl waterDao;

    @Override
    public final e2.c_2 e(g_2 configuration) {
        final a0_2 _openCallback = new a0_2(configuration, new a0_2.a_2(2) {
            @Override
            public final void a(f2.a_2 db) {
                db.o(StringDecoder.decode("", ""));
                db.o(StringDecoder.decode("", ""));
                db.o(StringDecoder.decode("", ""));
                db.o(StringDecoder.decode("", ""));
                db.o(StringDecoder.decode("", ""));
            }

            @Override
            public final void b(f2.a_2 db) {
                db.o(StringDecoder.decode("", ""));
                db.o(StringDecoder.decode("", ""));
                db.o(StringDecoder.decode("", ""));
                if (WaterRecordRepository_Impl.this.f != null) {
                    int _size = WaterRecordRepository_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WaterRecordRepository_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                if (WaterRecordRepository_Impl.this.f != null) {
                    int _size = WaterRecordRepository_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WaterRecordRepository_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            // Stores the opened database and notifies the callbacks
            @Override
            public final void d(f2.a_2 db) {
                WaterRecordRepository_Impl.this.a = db;
                WaterRecordRepository_Impl.this.j(db);
                if (WaterRecordRepository_Impl.this.f != null) {
                    int _size = WaterRecordRepository_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WaterRecordRepository_Impl.this.f.get(_i).a(db);
                    }
                }
            }

            @Override
            public final void f(f2.a_2 db) {
                c2.c_2.a(db);
            }

            @Override
            public final void e() {
            }

            // Compares each expected table with the one found in the database
            @Override
            public final a0_2.b g(f2.a_2 db) {
                final HashMap<String, c2.d_2.a_2> _columnsDrinkDailyCaches = new HashMap<String, c2.d_2.a_2>(7);
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new c2.d_2.a_2(1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDailyCaches.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                final HashSet _foreignKeysDrinkDailyCaches = e1_2.m(_columnsDrinkDailyCaches, StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1), 0);
                final HashSet _indicesDrinkDailyCaches = new HashSet(0);
                final c2.d_2 _infoDrinkDailyCaches = new c2.d_2(StringDecoder.decode("", ""), _columnsDrinkDailyCaches, _foreignKeysDrinkDailyCaches, _indicesDrinkDailyCaches);
                final c2.d_2 _existingDrinkDailyCaches = c2.d_2.a(db, StringDecoder.decode("", ""));
                if (!_infoDrinkDailyCaches.equals(_existingDrinkDailyCaches)) {
                    return new a0_2.b(false, e1_2.i("", "", new StringBuilder(), _infoDrinkDailyCaches, "", "", _existingDrinkDailyCaches));
                }
                final HashMap<String, c2.d_2.a_2> _columnsDrinkDrinkingRecords = new HashMap<String, c2.d_2.a_2>(7);
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkDrinkingRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                final HashSet _foreignKeysDrinkDrinkingRecords = e1_2.m(_columnsDrinkDrinkingRecords, StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1), 0);
                final HashSet _indicesDrinkDrinkingRecords = new HashSet(0);
                final c2.d_2 _infoDrinkDrinkingRecords = new c2.d_2(StringDecoder.decode("", ""), _columnsDrinkDrinkingRecords, _foreignKeysDrinkDrinkingRecords, _indicesDrinkDrinkingRecords);
                final c2.d_2 _existingDrinkDrinkingRecords = c2.d_2.a(db, StringDecoder.decode("", ""));
                if (!_infoDrinkDrinkingRecords.equals(_existingDrinkDrinkingRecords)) {
                    return new a0_2.b(false, e1_2.i("", "", new StringBuilder(), _infoDrinkDrinkingRecords, "", "", _existingDrinkDrinkingRecords));
                }
                final HashMap<String, c2.d_2.a_2> _columnsDrinkWaterRecords = new HashMap<String, c2.d_2.a_2>(7);
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsDrinkWaterRecords.put(StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                final HashSet _foreignKeysDrinkWaterRecords = e1_2.m(_columnsDrinkWaterRecords, StringDecoder.decode("", ""), new c2.d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1), 0);
                final HashSet _indicesDrinkWaterRecords = new HashSet(0);
                final c2.d_2 _infoDrinkWaterRecords = new c2.d_2(StringDecoder.decode("", ""), _columnsDrinkWaterRecords, _foreignKeysDrinkWaterRecords, _indicesDrinkWaterRecords);
                final c2.d_2 _existingDrinkWaterRecords = c2.d_2.a(db, StringDecoder.decode("", ""));
                if (!_infoDrinkWaterRecords.equals(_existingDrinkWaterRecords)) {
                    return new a0_2.b(false, e1_2.i("", "", new StringBuilder(), _infoDrinkWaterRecords, "", "", _existingDrinkWaterRecords));
                }
                return new a0_2.b(true, null);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        final Context context = configuration.b;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e2.c_2.b _sqliteConfig = new e2.c_2.b(context, configuration.c, _openCallback, false);
        final e2.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final n d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new n(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final List f() {
        return Arrays.asList(new b2.b[0]);
    }

    @Override
    public final Set<Class<? extends b2.a_2>> g() {
        return new HashSet<Class<? extends b2.a_2>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RecordStore.class, Collections.emptyList());
        _typeConvertersMap.put(DrinkDao.class, Collections.emptyList());
        _typeConvertersMap.put(SummaryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final DrinkDao dailyDao() {
        if (cacheDao == null) {
            synchronized (this) {
                if (cacheDao == null) {
                    cacheDao = new RecordDaoImpl(WaterRecordRepository_Impl.this);
                }
            }
        }
        return cacheDao;
    }

    @Override
    public final SummaryDao recordDao() {
        if (summaryDao == null) {
            synchronized (this) {
                if (summaryDao == null) {
                    summaryDao = new DrinkCleaner(WaterRecordRepository_Impl.this);
                }
            }
        }
        return summaryDao;
    }

    @Override
    public final RecordStore settingDao() {
        if (waterDao == null) {
            synchronized (this) {
                if (waterDao == null) {
                    waterDao = new WaterRecordDaoImpl(WaterRecordRepository_Impl.this);
                }
            }
        }
        return waterDao;
    }
}
