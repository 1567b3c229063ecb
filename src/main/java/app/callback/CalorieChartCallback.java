/*
 * Turns a completion signal into chart input for the holder's calorie intake chart, working on the
 * measurement list it was built with. It may first pad that list with two empty days. It then
 * finds the largest accuracy value and the largest speed-plus-latitude total, and derives split
 * sizes from the larger of the two. Finally it hands the splits, a rounded first total and a copy
 * of the entries to the lazily held chart view. The list given to the constructor is changed in
 * place by the padding.
 */
package app.callback;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieIntakeChartView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.CollectionUtils;
import app.model.Measurement;
import app.observer.Callback;
import app.stepcounter.utils.MathUtils;
import app.util2.CalendarUtils;
import app.util2.ListUtils;
import kotlin.Lazy;
import kotlin.Unit;
import strings.StringDecoder;

public final class CalorieChartCallback implements Callback<Unit> {
    public final CalIntakeViewHolder presenter;
    /**
     * Changed by onSuccess: padding days are appended directly to this list, so the caller's list
     * grows as well.
     */
    public final List<Measurement> entries;
    /**
     * Date base for a padding day only when there is no previous entry to step from.
     */
    public final long startTime;

    public CalorieChartCallback(CalIntakeViewHolder calIntakeViewHolder, ArrayList entries, long j) {
        this.presenter = calIntakeViewHolder;
        this.entries = entries;
        this.startTime = j;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Unit obj) {
        Unit unit = (Unit) obj;
        CalIntakeViewHolder calIntakeViewHolder = this.presenter;
        List<Measurement> list = entries;
        // Padding happens only when the last entry does not end in the future. Each pad copies the
        // previous entry's latitude, has speed zero and ends one day later, so a last entry on day
        // D yields pads on D+1 and D+2.
        if (CollectionUtils.last(list).endTime <= System.currentTimeMillis()) {
            // Append two empty days after the last entry
            for (int i = 1; i < 3; i++) {
                Measurement measurement = new Measurement();
                Measurement previous;
                if (!list.isEmpty()) {
                    previous = CollectionUtils.last(list);
                } else {
                    previous = null;
                }
                measurement.latitude = previous != null ? previous.latitude : 0.0F;
                measurement.speed = 0.0f;
                measurement.endTime = CalendarUtils.addDays(previous != null ? previous.endTime : this.startTime, 1);
                list.add(measurement);
            }
        }
        // Linear scan for the greatest accuracy. Float.compare keeps the earliest of equal values,
        // and an empty list yields null, which becomes 0 below.
        Iterator<Measurement> it = list.iterator();
        Measurement objectNext;
        if (it.hasNext()) {
            objectNext = it.next();
            if (it.hasNext()) {
                float f = objectNext.accuracy;
                do {
                    Measurement nextMeasurement = it.next();
                    float f2 = nextMeasurement.accuracy;
                    if (Float.compare(f, f2) < 0) {
                        f = f2;
                        objectNext = nextMeasurement;
                    }
                } while (it.hasNext());
            }
        } else {
            objectNext = null;
        }
        Measurement measurementB = objectNext;
        float f3 = measurementB != null ? measurementB.accuracy : 0.0f;
        float maxTotal = 0.0f;
        // Second scan with the same pattern, this time for the greatest speed plus latitude total.
        it = list.iterator();
        if (it.hasNext()) {
            measurementB = it.next();
            if (it.hasNext()) {
                float bestTotal = measurementB.speed + measurementB.latitude;
                do {
                    Measurement measurementA = it.next();
                    float total = measurementA.speed + measurementA.latitude;
                    if (Float.compare(bestTotal, total) < 0) {
                        measurementB = measurementA;
                        bestTotal = total;
                    }
                } while (it.hasNext());
            }
        } else {
            measurementB = null;
        }
        Measurement measurement2 = measurementB;
        if (measurement2 != null) {
            maxTotal = measurement2.speed + measurement2.latitude;
        }

        // The scale comes from the larger maximum, truncated to int. For example, a max accuracy
        // of 1800.7 and a max total of 2100.4 give 2100.
        ArrayList<Integer> splitSizes = ListUtils.computeSplitSizes((int) Math.max(f3, maxTotal));

        Measurement firstMeasurement = CollectionUtils.first(list);
        // The first entry's total, or 1 when there is no first entry, is rounded and passed along
        // with the split sizes.
        float firstTotal = firstMeasurement != null ? firstMeasurement.speed + firstMeasurement.latitude : 1.0f;
        float[] elements = new float[]{firstTotal};
        StringDecoder.decode("", "");
        int rounded = MathUtils.roundToInt(elements[0] + 0.0f);
        Lazy lazy = calIntakeViewHolder.chartView;
        ((CalorieIntakeChartView) lazy.getValue()).setSplitSizes(splitSizes, rounded);
        CalorieIntakeChartView view = (CalorieIntakeChartView) lazy.getValue();
        // The view gets its own ArrayList, so later additions to entries do not change what it
        // holds.
        ArrayList<Measurement> arrayList = new ArrayList<>(list);
        Integer firstSplit = (Integer) CollectionUtils.firstOrNull(splitSizes);
        view.setEntries(arrayList, firstSplit != null ? firstSplit.intValue() : 0);
    }

    @Override
    public final void onError(Throwable th) {
        // Errors are only logged and the chart is left as it was.
        Callback.ErrorLogger.log(th);
    }
}
