/*
 * Handles a location lookup result. On success it saves the payload as JSON with a timestamp in
 * PrefsDelegates, computes start and end times from the payload with CoroutineUtils, and passes
 * them as a TimeRange inside MealTypes to the result function. Failures, a missing payload and
 * cancellation take other paths.
 */
package app.location;

import java.util.Calendar;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity.NoOpCallback;
import app.coroutines.CoroutineUtils;

public final class ReminderCallback implements LocationFragment.Callback {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onStart;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    public final kotlin.jvm.functions.Function1<MealTypes, kotlin.Unit> onResult;

    public ReminderCallback(
            kotlin.jvm.functions.Function0<kotlin.Unit> onStart, 
            kotlin.jvm.functions.Function0<kotlin.Unit> onDone, 
            NoOpCallback onResult) {
        this.onStart = onStart;
        this.onDone = onDone;
        this.onResult = onResult;
    }

    @Override
    public final void onResult(
            boolean success, int code, JsonPayload payload) {
        kotlin.jvm.functions.Function1<MealTypes, kotlin.Unit> fn = this.onResult;
        if (success && payload != null) {
            String str = payload.toJson();
            // toJson returns null when building fails, so the empty string is stored instead.
            if (str == null) {
                str = "";
            }
            PrefsDelegates.INSTANCE.setStringPref(str);
            // Saving happens before the computation, so the JSON and time are kept even if it
            // throws.
            PrefsDelegates.INSTANCE.setLongPref(System.currentTimeMillis());
            try {
                Calendar calendar = Calendar.getInstance();
                NutrientScale nutrientScale = NutrientScale.DEFAULT_SCALE;
                long time1 = CoroutineUtils.toCalendar(CoroutineUtils.computeEvent(nutrientScale, calendar, true, payload), calendar).getTime().getTime();
                Calendar calendar2 = Calendar.getInstance();
                fn.invoke(new MealTypes(new TimeRange(
                        time1,
                        CoroutineUtils.toCalendar(CoroutineUtils.computeEvent(nutrientScale, calendar2, false, payload), calendar2).getTime().getTime())));
            } catch (Exception e) {
                e.printStackTrace();
                // A computation failure uses the fixed code 4 rather than the code received.
                PrefsDelegates.loadCached(4, fn);
            }
        } else {
            PrefsDelegates.loadCached(code, fn);
        }
    }

    @Override
    public final void onCancel() {
        // Only onDone runs on cancel, and onStart is not invoked anywhere in this class.
        this.onDone.invoke();
    }
}
