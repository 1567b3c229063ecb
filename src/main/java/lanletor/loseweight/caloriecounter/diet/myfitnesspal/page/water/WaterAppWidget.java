/*
 * Home-screen widget provider that shows water progress, drink count and goal. Its data comes from
 * the static state field. updateWidgets runs the update task at once when state is set. Otherwise
 * it asks WaterHistoryRepository to refresh its water data, passing a callback built with that
 * task. updateWidget builds a RemoteViews from state, with two tap targets that open MainActivity
 * using different request codes and extras, and applies it to every widget of this provider.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository;

import widget.WidgetUpdateCallback;
import widget.WidgetUpdateTask;

import app.model.ui.UnitSystem2;

import app.prefs.AppSettings;

import strings.StringDecoder;

public class WaterAppWidget extends AppWidgetProvider {
    /**
     * Shared by all calls. While it is null, updateWidget draws nothing and updateWidgets goes
     * through the repository.
     */
    public static WidgetData state = null;

    public static final class WidgetData {
        /**
         * Drawn on a progress bar whose maximum is 100, so a value of 45 fills 45 percent of the
         * bar.
         */
        public int progress;
        /**
         * goal is shown through WaterHistoryRepository.formatWaterText, while drinkCount is shown
         * as its plain decimal text.
         */
        public int goal = 0;
        public int drinkCount = 0;
    }

    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // The task is created before the null check, but a null context returns without running or
        // scheduling it.
        WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(context, appWidgetManager, iArr);
        if (context == null) {
            return;
        }
        if (state != null) {
            widgetUpdateTask.run();
            return;
        }
        WaterHistoryRepository instance = WaterHistoryRepository.Companion.getInstance(context);
        instance.updateWaterDataVo(context, false, new WidgetUpdateCallback(context, widgetUpdateTask));
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        // With no state, a null manager, or an id that has no widget info, the method returns
        // without changing anything.
        if (state != null) {
            if (appWidgetManager == null) {
                return;
            }
            if (appWidgetManager.getAppWidgetInfo(i) != null) {
                BaseBundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(i);
                appWidgetOptions.getInt(StringDecoder.decode("", ""));
                appWidgetOptions.getInt(StringDecoder.decode("", ""));
                appWidgetOptions.getInt(StringDecoder.decode("", ""));
                appWidgetOptions.getInt(StringDecoder.decode("", ""));
                WidgetData data = state;
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_water);
                remoteViews.setProgressBar(R.id.water_progress, 100, data.progress, false);
                remoteViews.setTextViewText(R.id.tv_drink_num, data.drinkCount + "");
                remoteViews.setTextViewText(R.id.tv_drink_water, context.getString(2131822213));
                // Picks one of two unit label strings, depending on whether the saved unit system
                // is imperial.
                boolean z = AppSettings.Companion.getInstance(context).getUnitSystem() == UnitSystem2.IMPERIAL;
                int i3 = R.id.tv_drink_num_unit;
                remoteViews.setTextViewText(i3, context.getString(z ? 2131822271 : 2131822270));
                WaterHistoryRepository instance = WaterHistoryRepository.Companion.getInstance(context);
                remoteViews.setTextViewText(R.id.tv_drink_goal, instance.formatWaterText(context, data.goal + ""));
                // Request codes 2 and 1 keep the two PendingIntents apart, because intents that
                // differ only in extras count as the same. They carry 103 and 102 as an extra.
                remoteViews.setOnClickPendingIntent(R.id.tv_bt_drink, createPendingIntent(context, 2, 103));
                remoteViews.setOnClickPendingIntent(R.id.app_widget_layout, createPendingIntent(context, 1, 102));
                // Updating by ComponentName replaces the views of every widget of this provider,
                // not only widget i.
                appWidgetManager.updateAppWidget(new ComponentName(context, WaterAppWidget.class), remoteViews);
            }
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        updateWidget(context, appWidgetManager, i);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null context or intent is dropped before the base class dispatches the broadcast.
        if (context != null && intent != null) {
            super.onReceive(context, intent);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // Goes through updateWidgets, so a missing state leads to a repository reload before
        // drawing.
        updateWidgets(context, appWidgetManager, iArr);
    }

    static {
        StringDecoder.decode("", "");
        new Handler(Looper.getMainLooper());
    }

    public static PendingIntent createPendingIntent(Context context, int i, int i2) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), i2);
        // Each call adds the current time in milliseconds as an extra and limits the intent to
        // this app's own package.
        intent.putExtra(StringDecoder.decode("", ""), System.currentTimeMillis());
        intent.setPackage(context.getPackageName());
        return PendingIntent.getActivity(context, i, intent, 201326592);
    }
}
