/*
 * Suspend body that asks the model's weight DAO to run updateRange for one food id with the
 * current time, posts an event on a LiveEventBus channel, and returns the DAO's int result boxed.
 * create copies the captured model and foodId into a new instance bound to the given continuation.
 * invoke runs create and then invokeSuspend with Unit as the resumption value. The body never
 * suspends, so the whole task finishes within one call.
 */
package app.model2;

import app.coroutines.CoroutineUtils;
import strings.StringDecoder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.WeightPlanModel$delEatFood$1", f="WeightPlanModel.kt", l={}, m="invokeSuspend")
public final class DelEatFoodTask extends SuspendLambda implements Function1<Object, Object> {
    public DelEatFoodTask(WeightPlanModel<Object> mealRepository, long foodId, Continuation<? super DelEatFoodTask> continuation) {
        super(1, (Continuation) continuation);
        this.model = mealRepository;
        this.foodId = foodId;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new DelEatFoodTask(this.model, this.foodId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DelEatFoodTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // The current wall-clock millis is passed along with the id, and the int this returns is
        // what the task yields.
        int deleteFood = this.model.getWeightDao().updateRange(this.foodId, System.currentTimeMillis());

        // The event is posted only after the DAO call has returned, so listeners react to
        // already-updated storage; if updateRange throws, nothing is posted.
        LiveEventBus.get(StringDecoder.decode("", ""))
                .post(StringDecoder.decode("", ""));

        return new Integer(deleteFood);
    }
    public final WeightPlanModel<Object> model;
    public final long foodId;
}
