/*
 * WidgetUpdateCallback runs this after filling WaterAppWidget.state, so each redraw reads the
 * day's figures.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterAppWidget

/** Redraws each of the given water widgets from WaterAppWidget.state. */
class WidgetUpdateTask(
    val context: Context?,
    val appWidgetManager: AppWidgetManager?,
    val appWidgetIds: IntArray?
) : Runnable {
    override fun run() {
        // Null ids: nothing to redraw.
        val ids = appWidgetIds ?: return
        for (id in ids) {
            WaterAppWidget.updateWidget(context, appWidgetManager, id)
        }
    }
}
