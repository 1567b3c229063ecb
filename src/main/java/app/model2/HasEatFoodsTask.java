/*
 * Reads one track from the food DAO, decodes it with Task.TaskHelper.decodeTitle, and returns its
 * deadline boxed as a Long, or null when decoding yields no Task. The result therefore serves both
 * as a presence check and as a timestamp. create and invoke only rebuild the instance and run this
 * body once, without suspending.
 */
package app.model2;

import app.coroutines.CoroutineUtils;
import app.model.Task;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$hasEatFoods$1", f="DayCalorieModel.kt", l={}, m="invokeSuspend")
public final class HasEatFoodsTask extends SuspendLambda implements Function1<Object, Object> {
    public HasEatFoodsTask(DayCalorieCache<Object> dayCalorieCache, Continuation<? super HasEatFoodsTask> continuation) {
        super(1, (Continuation) continuation);
        this.model = dayCalorieCache;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new HasEatFoodsTask(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((HasEatFoodsTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);

        Task firstOf = Task.TaskHelper.decodeTitle(DayCalorieCache.getFoodDao(this.model).getTrack());
        Long boxLong = null;
        // A missing Task becomes null rather than 0, so callers must check for null before
        // unboxing.
        if (firstOf != null) {
            long deadline = firstOf.deadline;
            boxLong = new Long(deadline);
        }
        return boxLong;
    }

    public final DayCalorieCache<Object> model;
}
