/*
 * Merges a freshly loaded day log into the holder's current one, then redraws the chart. The
 * current log is fetched inline with AsyncUtils.await and takes the fresh log's date. Its first N
 * entries, N being the fresh entry count, are removed and the fresh entries are inserted in their
 * place. Nothing is merged when either log is null, either entry list is empty, or the current
 * list is shorter than the fresh one.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

import app.model.DayLog;
import app.model.IndexedValue;
import app.observer.AsyncUtils;
import app.observer.Callback;
import logging.Logger;
import strings.StringDecoder;

public final class MealListMergeCallback implements Callback<DayLog> {

    public final ChartCardHolder host;

    public MealListMergeCallback(ChartCardHolder chartCardHolder) {
        this.host = chartCardHolder;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(DayLog obj) {
        DayLog dayLog = (DayLog) obj;
        Logger.debug(StringDecoder.decode("", "") + dayLog);
        if (dayLog != null) {
            ChartCardHolder chartCardHolder = this.host;
            DayLog dayLog2 = (DayLog) AsyncUtils.await(chartCardHolder.getDataSource());
            if (dayLog2 != null) {
                // The date is copied even when the entry checks below stop the merge.
                dayLog2.date = dayLog.date;
                ArrayList<IndexedValue> arrayList = dayLog2.entries;
                // An empty list stops the merge, while a null list passes and counts as size 0.
                if (arrayList == null || !arrayList.isEmpty()) {
                    ArrayList<IndexedValue> arrayList2 = dayLog.entries;
                    if (arrayList2 == null || !arrayList2.isEmpty()) {
                        int size = arrayList2 != null ? arrayList2.size() : 0;
                        // Replace the leading entries with the fresh ones
                        if ((arrayList != null ? arrayList.size() : 0) >= size) {
                            if (arrayList != null) {
                                List<IndexedValue> subList = arrayList.subList(0, size);
                                if (subList != null) {
                                    subList.clear();
                                }
                            }
                            if (!(arrayList2 == null || arrayList == null)) {
                                arrayList.addAll(0, arrayList2);
                            }
                            Logger.debug(StringDecoder.decode("", ""));
                            // The redraw runs only after the splice has been attempted inside all
                            // the checks.
                            chartCardHolder.renderChart(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        Callback.ErrorLogger.log(th);
    }
}
