/*
 * Entry point for filling a day list with eaten and burned totals. It finds the smallest and
 * largest endTime among the Measurements and widens them to a window from the start of the first
 * day to one past the end of the last day. It then runs DayFoodSportLoader over that window with
 * runBlocking, so one query per kind covers every day. The calling thread waits until every
 * Measurement has been updated.
 */
package app.model2;

import app.model.Measurement;
import app.util2.CalendarUtils;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$startGetFoodSportInfo$1", f = "DayCalorieModel.kt", l = {}, m = "invokeSuspend")
public final class StartGetFoodSportInfo extends SuspendLambda implements Function1<Object, Object> {
    public final DayCalorieCache<Object> $model;
    public final List<Measurement> $days;

    public StartGetFoodSportInfo(List<Measurement> $days2, DayCalorieCache<Object> $model2, Continuation<? super StartGetFoodSportInfo> continuation) {
        super(1, (Continuation) continuation);
        this.$days = $days2;
        this.$model = $model2;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartGetFoodSportInfo(this.$days, this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((StartGetFoodSportInfo) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Span from the earliest to the latest day of the list, 0 when the list is empty.
        Iterator<Measurement> iterator = this.$days.iterator();
        Long minDay = null;
        if (iterator.hasNext()) {
            minDay = iterator.next().endTime;
            while (iterator.hasNext()) {
                Long day = iterator.next().endTime;
                // Only a strictly smaller value replaces the current minimum, so ties keep the
                // earlier element.
                if (minDay.compareTo(day) > 0) {
                    minDay = day;
                }
            }
        }
        // With an empty list both bounds become 0. The loader still runs both queries over the day
        // around 0, but it has no Measurement to write into.
        long firstDay = minDay != null ? minDay.longValue() : 0L;
        Iterator<Measurement> iterator2 = this.$days.iterator();
        Long maxDay = null;
        if (iterator2.hasNext()) {
            maxDay = iterator2.next().endTime;
            while (iterator2.hasNext()) {
                Long day = iterator2.next().endTime;
                if (maxDay.compareTo(day) < 0) {
                    maxDay = day;
                }
            }
        }
        long lastDay = maxDay != null ? maxDay.longValue() : 0L;
        // Example: days whose endTime falls on the 3rd, 1st and 5th give a window from the start
        // of the 1st to one past the end of the 5th.
        DayFoodSportLoader loader = new DayFoodSportLoader(this.$days, this.$model, CalendarUtils.startOfDay(firstDay),
                1 + CalendarUtils.endOfDay(lastDay),
                null);
        // The loader reads its receiver as a CoroutineScope and starts both history jobs in it;
        // runBlocking returns only after they finish.
        app.coroutines.CoroutineUtils.runBlocking(loader);
        return Unit.INSTANCE;
    }
}
