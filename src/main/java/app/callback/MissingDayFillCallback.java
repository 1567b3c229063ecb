/*
 * Fills gaps in a list of measurements so the chart has an entry for each day. It works out how
 * many days back to cover, then walks back from endTime one day at a time. Any day with no
 * measurement on the same calendar day gets a filler that borrows a latitude from an existing
 * measurement. The padded copy is sorted by end time and goes straight to the holder's chart
 * loader. If the earliest latitude is not positive, it goes first through a weight plan sync with
 * a BarHeightUpdater. The input list itself is not modified, and a null result does nothing.
 */
package app.callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.model.Measurement;
import app.model2.WeightPlanModel;
import app.observer.Callback;
import app.tasks.ErrorReporter;
import app.util2.CalendarUtils;
import strings.StringDecoder;

public final class MissingDayFillCallback implements Callback {

    public final CalIntakeViewHolder callback;
    public final long anchorTime;
    public final long endTime;

    public MissingDayFillCallback(long j, long j2, CalIntakeViewHolder calIntakeViewHolder) {
        this.anchorTime = j;
        this.endTime = j2;
        this.callback = calIntakeViewHolder;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        long j = 0;
        long daysBack;
        // daysBack spans from now to a reference time. With a non-negative anchor that is the
        // smaller of the anchor and the first entry's end time; with a negative anchor it is the
        // last entry's end time.
        if (list != null && !list.isEmpty()) {
            Date date = new Date(System.currentTimeMillis());
            long anchor = this.anchorTime;
            long minTime;
            if (anchor >= 0) {
                Measurement measurementFirst = (Measurement) CollectionUtils.first(list);
                minTime = Math.min(measurementFirst != null ? measurementFirst.endTime : anchor, anchor);
            } else {
                minTime = ((Measurement) CollectionUtils.last(list)).endTime;
            }
            daysBack = CalendarUtils.daysBetweenDates(date, new Date(minTime)) + 1;
        } else {
            daysBack = 0;
        }
        // At least six days are always walked. For example, daysBack 9 gives abs(10) = 10 days,
        // while daysBack 2 or an empty list gives 6. Math.abs removes any sign from the date
        // difference.
        long dayCount = Math.max(6L, Math.abs(daysBack + 1));
        if (list != null) {
            ArrayList measurementList = new ArrayList(list);
            // Add a placeholder entry for every day without a measurement
            while (j < dayCount) {
                // Day j is endTime minus j days, so j = 0 is endTime itself and the walk moves
                // backwards.
                long day = CalendarUtils.addDays(this.endTime, (int) (-1 * j));
                Measurement sameDay = null;
                // The same-day test compares DAY_OF_YEAR, MONTH and YEAR (Calendar constants 6, 2
                // and 1) of the two calendars withTimes prepares from the item time and the
                // candidate day. This scan repeats for every day walked.
                for (Object item : list) {
                    long itemTime = ((Measurement) item).endTime;
                    Calendar calendar = Calendar.getInstance();
                    Calendar calendar2 = CalendarUtils.withTimes(calendar, itemTime, day);
                    if (calendar.get(6) == calendar2.get(6) && calendar.get(2) == calendar2.get(2) && calendar.get(1) == calendar2.get(1)) {
                        sameDay = (Measurement) item;
                        break;
                    }
                }
                if (sameDay == null) {
                    Measurement filler = new Measurement();
                    Measurement previous = null;
                    // A filler borrows latitude from the first measurement in list order that ends
                    // before the day, and that match is reported through ErrorReporter. If none
                    // ends before the day, it uses the last measurement in the list.
                    for (Object item : list) {
                        Measurement measurement2 = (Measurement) item;
                        if (day > measurement2.endTime) {
                            String message = StringDecoder.decode("", "") + day
                                    + StringDecoder.decode("", "") + measurement2.endTime;
                            StringDecoder.decode("", "");
                            ErrorReporter.report("", "", message, "", "");
                            previous = measurement2;
                            break;
                        }
                    }
                    if (previous == null && !list.isEmpty()) {
                        previous = (Measurement) CollectionUtils.last(list);
                    }
                    // Only latitude and endTime are set on a filler.
                    filler.latitude = previous != null ? previous.latitude : 0.0F;
                    filler.endTime = day;
                    measurementList.add(filler);
                }
                j++;
            }
            // Fillers are appended after the originals, so sorting is what puts them into date
            // order.
            if (measurementList.size() > 1) {
                CollectionsKt.sortWith(measurementList, new ItemDateComparator<>());
            }
            Measurement firstMeasure = (Measurement) CollectionUtils.first(measurementList);
            float firstLatitude = firstMeasure != null ? firstMeasure.latitude : 0.0F;
            CalIntakeViewHolder holder = this.callback;
            // A non-positive first latitude sends the list, holder and end time to
            // BarHeightUpdater through syncWeightPlan instead of loading directly.
            if (firstLatitude <= 0.0F) {
                new WeightPlanModel<>(null).syncWeightPlan(null, false, new BarHeightUpdater(measurementList, holder, endTime));
                return;
            }
            CalIntakeViewHolder.loadChartData(holder, measurementList, endTime);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Failures are only logged and no chart data is produced.
        Callback.ErrorLogger.log(th);
    }
}
