/*
 * Collects the ids of every placed WaterAppWidget and passes the new water data to a
 * WidgetUpdateCallback built around a WidgetUpdateTask for those ids.
 */
package listeners

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterAppWidget
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import widget.WidgetUpdateCallback
import widget.WidgetUpdateTask

/** Takes the day's refreshed water figures into the home-screen water widgets. */
class WaterRefreshListener(val context: Context) : (WaterHistoryRepository.WaterDataVo) -> Unit {
    override fun invoke(data: WaterHistoryRepository.WaterDataVo) {
        val manager = AppWidgetManager.getInstance(context)
        // The ids are looked up on every call, so widgets placed since the last refresh are
        // included.
        val ids = manager.getAppWidgetIds(ComponentName(context, WaterAppWidget::class.java))
        WidgetUpdateCallback(context, WidgetUpdateTask(context, manager, ids)).invoke(data)
    }
}
