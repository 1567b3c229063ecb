/*
 * Loads the Task records for one day from the weight DAO, decodes them, and links their sport
 * entries. It then copies the tasks into a new ArrayList, stores that list in WeightCache, and
 * returns it. It runs as a one-argument suspending function that completes in one step. invoke
 * creates a fresh instance through create and runs invokeSuspend.
 */
package app.model2;

import fasting.WeightCache;
import app.common.CpapUtil;
import app.model.Task;
import app.util2.CalendarUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.WeightPlanModel$getOneDayEatFood$1", f = "WeightPlanModel.kt", l = {}, m = "invokeSuspend")
public final class OneDayFoodLoader extends SuspendLambda implements Function1<Object, Object> {
    public final WeightPlanModel<Object> model;
    // Holds the day exactly as the caller gave it. Negative values are resolved only inside
    // invokeSuspend, so instances made by create keep the negative value.
    public final long day;

    // The view models start it with no continuation of their own.
    public OneDayFoodLoader(WeightPlanModel weightPlanModel, long day) {
        this(weightPlanModel, day, null);
    }

    public OneDayFoodLoader(WeightPlanModel weightPlanModel, long day, Continuation<? super OneDayFoodLoader> continuation) {
        super(1, (Continuation) continuation);
        this.model = weightPlanModel;
        this.day = day;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OneDayFoodLoader(this.model, this.day, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((OneDayFoodLoader) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        long requestedDay = this.day;
        // A negative day selects today; the cache stays keyed by the requested value.
        long date;
        if (requestedDay < 0L) {
            date = CalendarUtils.today();
        } else {
            date = requestedDay;
        }
        WeightPlanModel<Object> weightPlanModel = this.model;
        // The upper bound is endOfDay(date) + 1, one unit past the end value. For an end value E,
        // the DAO receives the range from startOfDay(date) to E + 1.
        ArrayList records = weightPlanModel.getWeightDao().getTracksBetween(CalendarUtils.startOfDay(date), CalendarUtils.endOfDay(date) + 1L);
        List tasks = Task.TaskHelper.decodeAll(records, false);
        // Linking runs after decoding, on the decoded list, and is handed the same weight DAO that
        // supplied the records.
        SportItemLinker.linkSportEntries(tasks, weightPlanModel.getWeightDao());
        // The tasks are copied into a new ArrayList, so both the cached value and the returned
        // value are this copy rather than the list that decodeAll returned.
        ArrayList result = kotlin.collections.CollectionsKt.toCollection((Iterable) tasks, new ArrayList());
        ConcurrentHashMap<Long, List<Task>> concurrentHashMap = WeightCache.cache;
        Long key = new Long(requestedDay);
        key.longValue();
        // For example, a request with day -1 loads today's records but stores them under key -1.
        // The list placed in the cache is the same object returned to the caller.
        WeightCache.<List<Task>>put(result, key, WeightCache.cache);
        return result;
    }
}
