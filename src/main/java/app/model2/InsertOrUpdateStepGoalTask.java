/*
 * Inserts the captured Record through the StepCountModel's step DAO and then posts that same
 * Record on a LiveEventBus channel, returning Unit. With a null Record it does neither and returns
 * null. create and invoke rebuild the instance and run the body once without suspending.
 */
package app.model2;

import app.codec.StepDao;
import app.coroutines.CoroutineUtils;
import app.model.Record;
import strings.StringDecoder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.StepModel$insertOrUpdateStepGoal$1", f="StepModel.kt", l={}, m="invokeSuspend")
public final class InsertOrUpdateStepGoalTask extends SuspendLambda implements Function1<Object, Object> {
    public InsertOrUpdateStepGoalTask(Record record, StepCountModel<Object> stepCountModel, Continuation<? super InsertOrUpdateStepGoalTask> continuation) {
        super(1, (Continuation) continuation);
        this.stepGoal = record;
        this.stepModel = stepCountModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new InsertOrUpdateStepGoalTask(this.stepGoal, this.stepModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((InsertOrUpdateStepGoalTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Record stepGoal = this.stepGoal;
        if (stepGoal != null) {
            this.stepModel.getStepDao().insert(stepGoal);
            // Posting comes after the insert, so listeners get the record only once the DAO call
            // has returned; if insert throws, nothing is posted.
            LiveEventBus.get(StringDecoder.decode("", "")).post(stepGoal);
            return Unit.INSTANCE;
        }
        return null;
    }
    public final Record stepGoal;
    public final StepCountModel<Object> stepModel;
}
