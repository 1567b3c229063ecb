package app.location

import app.oldstore.SettingsStore
import app.util2.getValue
import app.util2.setValue
import app.util2.synchronizedLazyWith
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

object PrefsDelegates {

    var stringPref by synchronizedLazyWith(
        StringPrefGetter,
        StringPrefSetter
    )

    @JvmStatic fun loadCached(index: Int, cb: (MealTypes) -> Unit) {
        try {
            // 범위를 벗어난 index 는 여기서 예외로 처리됨
            MealTypes.labelsById[index]
            cb(MealTypes(TimeRange(0L, 0L)))
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /* ---------- 내부 헬퍼(게터/세터) ---------- */

    private object StringPrefGetter : () -> String {
        override fun invoke(): String =
            SettingsStore
                .getInstance(FastingApp.instance.applicationContext)
                .lastLocationJson
    }

    private object StringPrefSetter : (String) -> String {
        override fun invoke(v: String): String {
            SettingsStore
                .getInstance(FastingApp.instance.applicationContext)
                .apply {
                    lastLocationJson = v            // ← 직접 대입하면 setter 가 동작
                }
            return v
        }
    }

    var longPref by synchronizedLazyWith(
        LongPrefGetter,
        LongPrefSetter
    )

    private object LongPrefGetter : () -> Long {
        override fun invoke(): Long =
            SettingsStore
                .getInstance(FastingApp.instance.applicationContext)
                .lastLocationTime
    }

    private object LongPrefSetter : (Long) -> Long {
        override fun invoke(v: Long): Long {
            SettingsStore
                .getInstance(FastingApp.instance.applicationContext)
                .apply {
                    lastLocationTime = v       // setter 실행
                }
            return v
        }
    }
}
