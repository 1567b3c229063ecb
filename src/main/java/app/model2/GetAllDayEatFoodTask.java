/*
 * Loads every decoded Task whose deadline falls within the `days` calendar days ending on `time`,
 * and groups those tasks by day in a LongSparseArray. One DAO query covers the whole range, and
 * SportItemLinker then links sport entries across the full list. Each day's bucket is filtered
 * from that list in memory, so the DAO is queried once however many days are requested.
 */
package app.model2;

import android.util.LongSparseArray;
import app.coroutines.CoroutineUtils;
import app.model.Task;
import app.util2.CalendarUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.WeightPlanModel$getAllDayEatFood$1", f="WeightPlanModel.kt", l={}, m="invokeSuspend")
public final class GetAllDayEatFoodTask extends SuspendLambda implements Function1<Object, Object> {
    public GetAllDayEatFoodTask(long time, int days, WeightPlanModel<Object> mealRepository, Continuation<? super GetAllDayEatFoodTask> continuation) {
        super(1, (Continuation) continuation);
        this.time = time;
        this.days = days;
        this.model = mealRepository;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new GetAllDayEatFoodTask(this.time, this.days, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((GetAllDayEatFoodTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        LongSparseArray longSparseArray = new LongSparseArray();
        int dayCount = this.days;
        long lastDay = this.time;
        // Example: days = 7 gives firstDay = time minus 6 days, so the range covers seven days
        // including time's own day; days = 1 covers only that day.
        long firstDay = CalendarUtils.addDays(lastDay, -(dayCount - 1));

        WeightPlanModel<Object> mealRepository = this.model;

        // The upper bound is endOfDay + 1, which matches the half-open test in the loop below, so
        // the last millisecond of lastDay is included.
        List decodeAll = Task.TaskHelper.decodeAll(mealRepository.getWeightDao().getTracksBetween(CalendarUtils.startOfDay(firstDay), CalendarUtils.endOfDay(lastDay) + 1), false);

        // Linking runs before grouping, so every day's list contains tasks that have already been
        // linked.
        SportItemLinker.linkSportEntries(decodeAll, mealRepository.getWeightDao());

        int count = this.days;
        for (int dayOffset = 0; dayOffset < count; dayOffset++) {
            long endTime = this.time;
            // Keys are addDays(time, -offset) rather than start-of-day values, so lookups must use
            // the same time of day as `time`.
            long day = CalendarUtils.addDays(endTime, -dayOffset);
            long startOfDay = CalendarUtils.startOfDay(day);
            long endOfDay = CalendarUtils.endOfDay(day) + 1;
            Iterable iterable = decodeAll;
            ArrayList arrayList = new ArrayList();
            for (Object next : iterable) {
                Task task = (Task) next;
                // Half-open [startOfDay, endOfDay + 1) test, so a task lands in at most one
                // bucket. If days is 0 or negative, the loop never runs and the array stays empty.
                if (startOfDay <= task.deadline && task.deadline < endOfDay) {
                    arrayList.add(next);
                }
            }
            // Every day in range gets its own list, which is empty when no task matched.
            longSparseArray.put(day, new ArrayList(arrayList));
        }
        return longSparseArray;
    }
    public final WeightPlanModel<Object> model;
    public final long time;
    public final int days;
}
