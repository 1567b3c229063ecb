/*
 * Chooses one Measurement for the requested time and sets its accuracy field to the sum of that
 * day's task values. It loads all calorie rows and reduces them with keepLatestPerDay. It takes
 * the first row whose day starts at or before time, or else the list's last element. It then
 * queries that day's tasks from the food DAO, links sport entries, and sums getBaseValue over the
 * tasks.
 */
package app.model2;

import app.codec.FoodDao;
import app.coroutines.CoroutineUtils;
import app.model.Measurement;
import app.model.Task;
import app.util2.CalendarUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$queryOneDayIntakes$1", f="DayCalorieModel.kt", l={}, m="invokeSuspend")
public final class QueryOneDayIntakeTask extends SuspendLambda implements Function1<Object, Object> {
    // The view models start it with no continuation of their own.
    public QueryOneDayIntakeTask(DayCalorieCache dayCalorieCache, long time) {
        this(dayCalorieCache, time, null);
    }

    public QueryOneDayIntakeTask(DayCalorieCache dayCalorieCache, long time, Continuation<? super QueryOneDayIntakeTask> continuation) {
        super(1, (Continuation) continuation);
        this.model = dayCalorieCache;
        this.time = time;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new QueryOneDayIntakeTask(this.model, this.time, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((QueryOneDayIntakeTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        DayCalorieCache<Object> dayCalorieCache = this.model;
        // The scan below keeps the first qualifying element in this list's order, not the element
        // closest in date, so the order keepLatestPerDay returns decides the pick.
        ArrayList keepLatestPerDay = DayCalorieCache.keepLatestPerDay(dayCalorieCache, DayCalorieCache.getCalorieDao(dayCalorieCache).getAll());

        // Pick the first entry whose day starts no later than the requested time.
        Iterator it = keepLatestPerDay.iterator();
        while (true) {
            if (!it.hasNext()) {
                // obj is reused to hold the scan result; null here triggers the fallback below.
                obj = null;
                break;
            }
            Object next = it.next();
            if (this.time >= CalendarUtils.startOfDay(((Measurement) next).endTime)) {
                obj = next;
                break;
            }
        }
        Measurement measurement = (Measurement) obj;
        if (measurement == null) {
            // When no day starts at or before time, for example when time is earlier than every
            // row, the last element is used; an empty list leaves measurement null and the task
            // returns null.
            measurement = (Measurement) kotlin.collections.CollectionsKt.lastOrNull((java.util.List) keepLatestPerDay);
        }

        if (measurement != null) {
            Lazy foodDao = dayCalorieCache.foodDaoLazy;

            // The day window is built from the chosen measurement's endTime, not the requested
            // time: startOfDay through endOfDay + 1, the same half-open range used elsewhere.
            List decodeAll = Task.TaskHelper.decodeAll(((FoodDao) foodDao.getValue()).getTracksBetween(CalendarUtils.startOfDay(measurement.endTime), CalendarUtils.endOfDay(measurement.endTime) + 1), false);

            SportItemLinker.linkSportEntries(decodeAll, (FoodDao) foodDao.getValue());

            // The sum is accumulated as a double and narrowed to float; an empty task list sets
            // accuracy to 0.
            double d = 0.0;
            Iterator taskIterator = decodeAll.iterator();
            while (taskIterator.hasNext()) {
                d += (double) ((Task) taskIterator.next()).getBaseValue();
            }

            // This changes the Measurement instance taken from the list, and that same instance is
            // returned to the caller.
            measurement.accuracy = (float) d;
        }
        return measurement;
    }
    public final DayCalorieCache<Object> model;
    public final long time;
}
