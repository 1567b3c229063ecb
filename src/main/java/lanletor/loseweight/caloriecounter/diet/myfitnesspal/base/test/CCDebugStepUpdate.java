/*
 * Coroutine body that turns the debug panel's timestamp and step-count fields into a logged
 * StepRecord, then refreshes daily step data and broadcasts a test update request. If the entered
 * date falls on the current day, it also overwrites the shared StepUtils.todaySteps with the
 * entered count and sends a broadcast limited to this app's package. invoke builds a fresh
 * instance bound to the same activity through create and runs invokeSuspend at once, returning
 * Unit.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.binding.DebugPanelBindingBase;

import app.util2.CalendarUtils;

import strings.StringDecoder;

import kotlin.jvm.functions.Function2;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Objects;

import app.records.Logger;

import data.StepRecord;

import app.coroutines.CoroutineUtils;

import app.stepcounter.utils.StepUtils;


@DebugMetadata(
   c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.CCDebugActivity$onViewAvailable$12$1",
   f = "CCDebugActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CCDebugStepUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

   public final CCDebugActivity activity;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineUtils.throwOnFailure(result);
      CCDebugActivity activity = this.activity;
      DebugPanelBindingBase binding = activity.binding;
      EditText dateInput;
      Editable dateText;
      String dateString;
      long date;
      // A missing binding or field gives 0. Text that is empty or not a whole number makes
      // parseLong throw NumberFormatException, which propagates out of invokeSuspend. The same
      // number is later passed to CalendarUtils.yyyymmddToCalendar.
      if (binding != null && (dateInput = binding.etTimestamp) != null && (dateText = dateInput.getText()) != null && (dateString = dateText.toString()) != null) {
         date = Long.parseLong(dateString);
      } else {
         date = 0L;
      }

      DebugPanelBindingBase stepsBinding = activity.binding;
      int todaySteps = 0;
      EditText stepsInput;
      Editable stepsText;
      String stepsString;
      int step;
      // Same rule as the date field: no field means 0 steps, and unparsable text throws from
      // parseInt.
      if (stepsBinding != null && (stepsInput = stepsBinding.etStepcount) != null && (stepsText = stepsInput.getText()) != null && (stepsString = stepsText.toString()) != null) {
         step = Integer.parseInt(stepsString);
      } else {
         step = 0;
      }

      StringDecoder.decode("", "");
      int currentSteps = StepUtils.todaySteps;
      // The application context is read through a WeakReference and checked for null. When it is
      // null, logging, refresh and the test broadcast are all skipped, but the same-day update
      // below still runs.
      Context context = (Context)new WeakReference<>(activity.getApplicationContext()).get();
      Objects.toString(context);
      if(context != null) {
         Logger.log(context, new StepRecord(step, date, context));
         StepUtils.refreshDailyData(context);

         // A failing broadcast is only printed, so the date comparison and same-day update still
         // happen.
         try {
            context.sendBroadcast(new Intent("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_SERVICE_UPDATE_FOR_TEST"));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // The entered date number goes through yyyymmddToCalendar, and its millisecond value is
      // combined with today and the current time to give the target Calendar.
      long applyTimes = CalendarUtils.yyyymmddToCalendar(date, true).getTimeInMillis();
      long now = System.currentTimeMillis();
      Calendar today = Calendar.getInstance();
      Calendar target = CalendarUtils.withTimes(today, applyTimes, now);
      boolean isSameDay = false;
      // Calendar fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR, so the target must match today
      // on all three to count as the same day.
      if(today.get(6) == target.get(6) && today.get(2) == target.get(2) && today.get(1) == target.get(1)) {
         isSameDay = true;
      }

      if(isSameDay) {
         // The step field is parsed a second time rather than reusing step. If the binding or
         // field is gone by now, todaySteps stays 0 and the shared counter is set to 0.
         DebugPanelBindingBase updateBinding = activity.binding;
         if(updateBinding != null) {
            EditText updateInput = updateBinding.etStepcount;
            if(updateInput != null) {
               Editable updateText = updateInput.getText();
               if(updateText != null) {
                  String updateString = updateText.toString();
                  if(updateString != null) {
                     todaySteps = Integer.parseInt(updateString);
                  }
               }
            }
         }

         // Overwrites the static step count that other StepUtils users read.
         StepUtils.todaySteps = todaySteps;
         Intent intent = new Intent(StringDecoder.decode("", ""));
         // setPackage keeps this broadcast to receivers inside this app.
         intent.setPackage(activity.getPackageName());
         activity.sendBroadcast(intent);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a new lambda instance holding the same activity and the given completion.
      return (Continuation<Unit>) (Continuation) new CCDebugStepUpdate(this.activity, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((CCDebugStepUpdate) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public CCDebugStepUpdate(CCDebugActivity activity, Continuation<? super CCDebugStepUpdate> completion) {
      // Arity 2 matches the Function2 interface this lambda implements.
      super(2, (Continuation) completion);
      this.activity = activity;
   }
}
