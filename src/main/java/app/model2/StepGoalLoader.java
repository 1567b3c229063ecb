/*
 * Looks up the step record for one day, using the start-of-day value of the given day as the key.
 * It runs as a one-argument suspending function that completes in one step. invoke builds a fresh
 * instance through create and runs invokeSuspend.
 */
package app.model2;

import app.codec.StepDao;
import app.common.CpapUtil;
import app.util2.CalendarUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.StepModel$getStepGoalByDay$task$1", f = "StepModel.kt", l = {}, m = "invokeSuspend")
public final class StepGoalLoader extends SuspendLambda implements Function1<Object, Object> {
    public final StepCountModel<Object> model;
    public final long day;

    public StepGoalLoader(StepCountModel<Object> stepCountModel, long day, Continuation<? super StepGoalLoader> continuation) {
        super(1, (Continuation) continuation);
        this.model = stepCountModel;
        this.day = day;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StepGoalLoader(this.model, this.day, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((StepGoalLoader) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        // The DAO is queried with CalendarUtils.startOfDay(day) rather than the day itself, so the
        // key is whatever startOfDay yields. Unlike OneDayFoodLoader, this loader gives a negative
        // day no special handling.
        return this.model.getStepDao().getById(CalendarUtils.startOfDay(this.day));
    }
}
