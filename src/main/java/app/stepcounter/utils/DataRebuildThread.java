/*
 * Rebuilds stored step data in the background. It wipes the pedometer provider, then builds a
 * StepRecord for today and each earlier day, 1095 days in all. Each record is logged, and the
 * thread tracks the day with the most steps and the oldest day. It then saves the best day, moves
 * the first-date setting earlier when needed, zeroes two stored dates, refreshes daily data and
 * broadcasts an update request.
 */
package app.stepcounter.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Objects;

import app.records.Logger;
import prefs.PrefsStore;
import data.StepRecord;
import steptracker.stepcounter.pedometer.provider.PedometerProvider;
import app.time.LazyUtils;

public final class DataRebuildThread extends Thread {
  public DataRebuildThread(WeakReference contextRef) {
    this.contextRef = contextRef;
  }
  public final WeakReference contextRef;

  @Override
  public final void run() {
    // The context is held weakly, so the thread does not keep it alive. If it has been collected,
    // run does nothing.
    Context context = (Context) contextRef.get();
    Objects.toString(context);
    if (context != null) {
      StepRecord max = null;
      try {
        Uri uri = PedometerProvider.getContentUri(context);
        // The selection matches every row with a non-negative id. A failure is only printed, and
        // the rebuild goes on.
        context.getContentResolver().delete(uri, "_id >= 0", null);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the walk starts at
      // local midnight today.
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      long endDate = 0;
      for (int i = 0; i < 1095; i++) {
        long day =
            LazyUtils.toDateKey(calendar.getTimeInMillis());
        StepRecord record =
            new StepRecord(context, day);
        if (i == 0) {
          System.out.println(record.steps + "==startDate==" + day);
        }
        if (i == 1094) {
          System.out.println(record.steps + "==endDate==" + day);
          endDate = record.day;
        }
        // The strict comparison keeps the first record seen on a tie. Since the walk goes
        // backwards, that is the most recent such day.
        if (max == null || record.steps > max.steps) {
          max = record;
        }
        int index = i % 30;
        Logger.log(context, record);
        // Field 6 is DAY_OF_YEAR, and add rolls back across month and year boundaries.
        calendar.add(6, -1);
      }
      System.out.println("==maxDate==" + max.day);
      PrefsStore prefs =
          StepUtils.getPrefs(context);
      PrefsStore.Editor edit = (PrefsStore.Editor) prefs.edit();
      edit.putLong("key_max_record_date", max.day);
      // key_first_date only ever moves earlier. When the key is absent, the Long.MAX_VALUE default
      // lets the oldest rebuilt day win.
      if (prefs.getLong("key_first_date", Long.MAX_VALUE) > endDate) {
        edit.putLong("key_first_date", endDate);
      }
      edit.apply();
      Calendar cal = Calendar.getInstance();
      // Today is built as year*10000 + (zero-based month + 1)*100 + day of month.
      long todayRecordDate =
          (((long) cal.get(1)) * 10000)
              + (((long) (cal.get(2) + 1)) * 100)
              + ((long) cal.get(5));
      if (-1 < todayRecordDate) {
        PrefsStore.Editor edit2 =
            (PrefsStore.Editor) StepUtils.getPrefs(context).edit();
        edit2.putLong("key_last_days_in_week_record_date", 0);
        edit2.putLong("key_got_badge_date", 0);
        edit2.apply();
      }
      StepUtils.lastDateKey = -1L;
      StepUtils.refreshDailyData(context);
      try {
        context.sendBroadcast(
            new Intent("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_SERVICE_UPDATE"));
      } catch (Exception exception2) {
        exception2.printStackTrace();
      }
    }
  }
}
