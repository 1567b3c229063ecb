/*
 * Reads one Task record from the weight DAO through getTrack and returns it after passing it
 * through Task.TaskHelper.decodeTitle. It runs as a one-argument suspending function that
 * completes in one step. invoke makes a fresh instance through create and then runs invokeSuspend.
 */
package app.model2;

import app.common.CpapUtil;
import app.model.Task;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.WeightPlanModel$getOldestDayEatFood$task$1", f = "WeightPlanModel.kt", l = {}, m = "invokeSuspend")
public final class OldestDayFoodTask extends SuspendLambda implements Function1<Object, Object> {
    public final WeightPlanModel<Object> model;

    public OldestDayFoodTask(WeightPlanModel<Object> weightPlanModel, Continuation<? super OldestDayFoodTask> continuation) {
        super(1, (Continuation) continuation);
        this.model = weightPlanModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OldestDayFoodTask(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((OldestDayFoodTask) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        Task oldest = this.model.getWeightDao().getTrack();
        // The caller receives decodeTitle's return value rather than the record from getTrack, so
        // any change to decodeTitle changes what this task returns.
        return Task.TaskHelper.decodeTitle(oldest);
    }
}
