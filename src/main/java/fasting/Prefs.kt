package fasting

import android.content.Context
import app.model.ui.TimeOption
import app.model2.DailyTotals
import app.prefs.AppSettings

/** The stored meal times of the meal time page (MealTimeActivity). */
class Prefs {
    object PrefsReader {
        /** Keeps the three meal times of [totals] for its kind of day. */
        fun save(context: Context, totals: DailyTotals) {
            val settings = AppSettings.getInstance(context)
            for (option in TimeOption.values()) {
                settings.setMealTimeMillis(totals.kind, option, totals.getTotal(option))
            }
        }
    }
}
