/*
 * Fetches calorie rows by parent id from the DayCalorieCache's DAO and passes them through
 * DayCalorieCache.keepLatestPerDay, returning the resulting list. The id is the captured time
 * shifted one day forward.
 */
package app.model2;

import app.coroutines.CoroutineUtils;
import app.util2.CalendarUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$queryDayIntakes$1", f="DayCalorieModel.kt", l={}, m="invokeSuspend")
public final class QueryDayIntakesTask extends SuspendLambda implements Function1<Object, Object> {
    public QueryDayIntakesTask(DayCalorieCache<Object> dayCalorieCache, long time, Continuation<? super QueryDayIntakesTask> continuation) {
        super(1, (Continuation) continuation);
        this.model = dayCalorieCache;
        this.time = time;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new QueryDayIntakesTask(this.model, this.time, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((QueryDayIntakesTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        DayCalorieCache<Object> dayCalorieCache = this.model;
        // Example: a time at noon on some day becomes noon on the following day through
        // addDays(time, 1), and that value is what getByParentId receives.
        return DayCalorieCache.keepLatestPerDay(dayCalorieCache, DayCalorieCache.getCalorieDao(dayCalorieCache).getByParentId(CalendarUtils.addDays(this.time, 1)));
    }
    public final DayCalorieCache<Object> model;
    public final long time;
}
