/*
 * Suspend block that reads one track from WeightPlanModel's weight DAO with getTrackById($day). It
 * returns that track passed through Task.TaskHelper.decodeTitle. The block has no suspension
 * points.
 */
package app.model2;

import app.model.Task;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.WeightPlanModel$getDayEatFood$1", f = "WeightPlanModel.kt", l = {}, m = "invokeSuspend")
public final class GetDayEatFood extends SuspendLambda implements Function1<Object, Object> {
    public final WeightPlanModel<Object> $repository;
    public final long $day;

    public GetDayEatFood(WeightPlanModel $repository2, long $day2, Continuation<? super GetDayEatFood> continuation) {
        super(1, (Continuation) continuation);
        this.$repository = $repository2;
        this.$day = $day2;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetDayEatFood(this.$repository, this.$day, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((GetDayEatFood) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The captured long is used directly as the lookup key for getTrackById; nothing here
        // rounds it to a day boundary.
        return Task.TaskHelper.decodeTitle(this.$repository.getWeightDao().getTrackById(this.$day));
    }
}
