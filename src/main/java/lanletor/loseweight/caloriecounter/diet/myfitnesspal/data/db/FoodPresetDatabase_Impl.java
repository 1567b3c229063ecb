package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import app.tasks.a0_2;
import app.tasks.g_2;

import android.content.Context;

import androidx.appcompat.widget.e1_2;

import c2.d_2;

import app.codec.EntryDao;
import app.codec.FoodPresetDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.StringDecoder;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class FoodPresetDatabase_Impl extends FoodPresetDatabase {
  public static final int ZERO;

  public volatile EntryDao presetDao;

  static {
    ZERO = 0;
  }

  @Override
  public final e2.c_2 e(g_2 config) {
    final a0_2 _openHelper = new a0_2(config, new a0_2.a_2(1) {
      @Override
      public final void a(f2.a_2 _db) {
        _db.o(StringDecoder.decode("", ""));
        _db.o(StringDecoder.decode("", ""));
        _db.o(StringDecoder.decode("", ""));
      }

      @Override
      public final void b(f2.a_2 _db) {
        _db.o(StringDecoder.decode("", ""));
        if (FoodPresetDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = FoodPresetDatabase_Impl.this.f.size(); _i < _size; _i++) {
            // each registered callback must be non-null
            FoodPresetDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        if (FoodPresetDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = FoodPresetDatabase_Impl.this.f.size(); _i < _size; _i++) {
            // each registered callback must be non-null
            FoodPresetDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(f2.a_2 _db) {
        FoodPresetDatabase_Impl.this.a = _db;
        FoodPresetDatabase_Impl.this.j(_db);
        if (FoodPresetDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = FoodPresetDatabase_Impl.this.f.size(); _i < _size; _i++) {
            FoodPresetDatabase_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(f2.a_2 _db) {
        c2.c_2.a(_db);
      }

      @Override
      public final a0_2.b g(f2.a_2 _db) {
        final HashMap<String, d_2.a_2> _columnsFoodPreset = new HashMap<String, d_2.a_2>(31);
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, false, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        _columnsFoodPreset.put(StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
        final HashSet _foreignKeysFoodPreset = e1_2.m(_columnsFoodPreset, StringDecoder.decode("", ""), new d_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1), 0);
        final HashSet _indicesFoodPreset = new HashSet(0);
        final d_2 _infoFoodPreset = new d_2(StringDecoder.decode("", ""), _columnsFoodPreset, _foreignKeysFoodPreset, _indicesFoodPreset);
        final d_2 _existingFoodPreset = d_2.a(_db, StringDecoder.decode("", ""));
        if (! _infoFoodPreset.equals(_existingFoodPreset)) {
          return new a0_2.b(false, e1_2.i("", "", new StringBuilder(), _infoFoodPreset, "", "", _existingFoodPreset));
        }
        return new a0_2.b(true, null);
      }
    }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    final Context _context = config.b;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e2.c_2.b _sqliteConfig = new e2.c_2.b(_context, config.c, _openHelper, false);
    return config.a.a(_sqliteConfig);
  }

  @Override
  public final a2.n d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new a2.n(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""));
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

  @Override
  public final FoodPresetDao foodPresetDao() {
    if (presetDao != null) {
      return presetDao;
    } else {
      synchronized(this) {
        if(presetDao == null) {
          presetDao = new EntryDao(this);
        }
        return presetDao;
      }
    }
  }
}
