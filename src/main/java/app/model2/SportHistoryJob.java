/*
 * Child coroutine started with async by DayFoodSportLoader. It runs SportHistoryQuery on
 * Dispatchers.Default under withContext and returns the query's sport list as its own result.
 * label lets invokeSuspend resume once withContext delivers the value: 0 starts the switch, and 1
 * accepts the result in obj. The sport list is awaited first, before the eat list.
 */
package app.model2;

import strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$startGetFoodSportInfo$1$1$sportHisJob$1", f = "DayCalorieModel.kt", l = {196}, m = "invokeSuspend")
public final class SportHistoryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 before switching dispatcher, 1 once the query's result has come back; any other value
    // throws.
    public int label;
    public final long $startTime;
    public final long $endTime;
    public final DayCalorieCache<Object> $model;

    // The parameter order is (start, end, model), the same as SportHistoryQuery's.
    public SportHistoryJob(long $startTime2, long $endTime2, DayCalorieCache<Object> $model2, Continuation<? super SportHistoryJob> continuation) {
        super(2, (Continuation) continuation);
        this.$startTime = $startTime2;
        this.$endTime = $endTime2;
        this.$model = $model2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SportHistoryJob(this.$startTime, this.$endTime, this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SportHistoryJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons frame = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The query gets a null continuation because withContext supplies the real one
                // when it starts the block.
                SportHistoryQuery query = new SportHistoryQuery(this.$startTime, this.$endTime, this.$model, null);
                this.label = 1;
                obj = app.coroutines.CoroutineUtils.withContext(this, dispatcher, query);
                // If withContext suspends, the marker is returned and the list arrives later in
                // obj at case 1.
                if (obj == frame) {
                    return frame;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        // Both paths end with obj holding the sport list, which becomes this job's Deferred
        // result.
        return obj;
    }
}
