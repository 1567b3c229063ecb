/*
 * Builds the day-by-day nutrition chart from a sparse array that maps each day key to a task list.
 * For every day it sums three task values, turns the sums into percentages and stores them in a
 * chart point. Two points carrying only a date, one and two days after startTime, are then added.
 * The list is sorted by date, and the chart view receives percentage markers first and the points
 * second. A null result leaves the chart untouched.
 */
package app.callback;

import android.util.LongSparseArray;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DayNutritionChartView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import app.config.ChartPoint;
import app.model.Product;
import app.model.Task;
import app.observer.Callback;
import app.util2.CalendarUtils;
import app.collections.CollectionUtils;

public final class DayNutritionCallback implements Callback {

    public final long startTime;
    public final DayNutritionChartHolder fragment;

    public DayNutritionCallback(long j, DayNutritionChartHolder dayNutritionChartHolder) {
        this.startTime = j;
        this.fragment = dayNutritionChartHolder;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object obj) {
        LongSparseArray longSparseArray = (LongSparseArray) obj;
        if (longSparseArray != null) {
            ArrayList arrayList = new ArrayList();
            int size = longSparseArray.size();
            for (int i = 0; i < size; i++) {
                long keyAt = longSparseArray.keyAt(i);
                // Each value is cast to a task list. Its three sums use double accumulators
                // narrowed to float, and an empty list gives zero for all three.
                ArrayList<Task> arrayList2 = (ArrayList<Task>) longSparseArray.valueAt(i);
                ChartPoint chartPoint = new ChartPoint();
                double d = 0.0d;
                for (Task peakValue : arrayList2) {
                    d += (double) peakValue.getPeakValue();
                }
                float f = (float) d;
                d = 0.0d;
                for (Task coolValue : arrayList2) {
                    d += (double) coolValue.getCoolValue();
                }
                float f2 = (float) d;
                d = 0.0d;
                for (Task warmValue : arrayList2) {
                    d += (double) warmValue.getWarmValue();
                }
                // The sums go in as peak, cool, warm. Index 0 of the result is stored as fat, 1 as
                // protein and 2 as carbs.
                int[] percents = Product.ProductJson.toPercents(f, f2, (float) d);
                chartPoint.date = keyAt;
                chartPoint.carbs = percents[2];
                chartPoint.fat = percents[0];
                chartPoint.protein = percents[1];
                arrayList.add(chartPoint);
            }
            // Padding points set only the date. Their nutrient fields keep whatever ChartPoint
            // starts with.
            for (int i2 = 1; i2 < 3; i2++) {
                ChartPoint chartPoint2 = new ChartPoint();
                chartPoint2.date = CalendarUtils.addDays(this.startTime, i2);
                arrayList.add(chartPoint2);
            }
            // Pad dates come from startTime rather than the last key, so sorting can place them
            // among the real days instead of at the end.
            if (arrayList.size() > 1) {
                CollectionsKt.sortWith(arrayList, new ChartDateComparator<>());
            }
            DayNutritionChartHolder dayNutritionChartHolder = this.fragment;
            ((DayNutritionChartView) dayNutritionChartHolder.chartView.getValue()).setMarkers(CollectionsKt.arrayListOf(new Integer[]{25, 50, 75, 100}));
            ((DayNutritionChartView) dayNutritionChartHolder.chartView.getValue()).setDayNutrition(arrayList);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Failures are only logged and the chart is not updated.
        Callback.ErrorLogger.log(th);
    }
}
