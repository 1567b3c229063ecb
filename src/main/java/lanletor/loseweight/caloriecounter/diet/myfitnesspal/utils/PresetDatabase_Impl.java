package lanletor.loseweight.caloriecounter.diet.myfitnesspal.utils;

import app.tasks.a0_2;
import app.tasks.g_2;
import app.tasks.n;

import android.content.Context;

import androidx.appcompat.widget.e1_2;

import app.codec.FoodPresetDao;

import c2.d_2;

import strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PresetDatabase_Impl extends PresetDatabase {

    @Override
    public final e2.c_2 e(g_2 configuration) {
        final a0_2 _openCallback = new a0_2(configuration, new a0_2.a_2(1) {
            @Override
            public final void a(f2.a_2 _db) {
                _db.o(StringDecoder.decode("", ""));
                _db.o(StringDecoder.decode("", ""));
                _db.o(StringDecoder.decode("", ""));
            }

            @Override
            public final void f(f2.a_2 _db) {
                c2.c_2.a(_db);
            }

            @Override
            public final void b(f2.a_2 _db) {
                _db.o(StringDecoder.decode("", ""));
                if (PresetDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = PresetDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        PresetDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(f2.a_2 _db) {
                PresetDatabase_Impl.this.a = _db;
                PresetDatabase_Impl.this.j(_db);
                if (PresetDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = PresetDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        PresetDatabase_Impl.this.f.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void c() {
                if (PresetDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = PresetDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        PresetDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void e() {
            }

            // Compares the expected table layout with the one read from the database.
            @Override
            public final a0_2.b g(f2.a_2 _db) {
                final HashMap<String, d_2.a_2> _columnsFood_preset = new HashMap<String, d_2.a_2>(31);
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                _columnsFood_preset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                final HashSet _foreignKeysFood_preset = e1_2.m(_columnsFood_preset, StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1), 0);
                final HashSet _indicesFood_preset = new HashSet<>(0);
                final d_2 _infoFood_preset = new d_2(StringDecoder.decode("", ""), _columnsFood_preset, _foreignKeysFood_preset, _indicesFood_preset);
                final d_2 _existingFood_preset = d_2.a(_db, StringDecoder.decode("", ""));
                if (!_infoFood_preset.equals(_existingFood_preset)) {
                    return new a0_2.b(false, e1_2.i("", "", new StringBuilder(), _infoFood_preset, "", "", _existingFood_preset));
                }
                return new a0_2.b(true, null);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        final Context _context = configuration.b;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e2.c_2.b _sqliteConfig = new e2.c_2.b(_context, configuration.c, _openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public final n d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new n(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FoodPresetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends b2.a_2>> g() {
        final HashSet<Class<? extends b2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends b2.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List f() {
        return Arrays.asList(new b2.b[0]);
    }
}
