/*
 * Saves a picked step goal as a one-step suspend lambda. invoke makes a fresh copy through create
 * and runs invokeSuspend on it. On the first pass invokeSuspend sets label to 1 and calls
 * StepGoalSaveAction.save with itself as the continuation. If save suspends, the resume comes back
 * with label 1, rethrows any failure and returns Unit.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import app.model.Record;
import kotlin.jvm.internal.Ref;
import strings.StringDecoder;

// StepGoalSaveTask - saves the step goal picked in StepGoalDialog (StepGoalSaveAction); TimerTabHandler launches it
public final class StepGoalSaveTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StepGoalDialog dialog;
    public final FragmentActivity activity;
    public final int step;
    public final Ref.ObjectRef<Record> goalRef;
    /**
     * 0 before the save starts and 1 after; any other value throws.
     */
    public int label;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StepGoalSaveTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public StepGoalSaveTask(StepGoalDialog dialog, FragmentActivity activity, int step, Ref.ObjectRef<Record> goalRef, kotlin.coroutines.Continuation<? super StepGoalSaveTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dialog = dialog;
        this.activity = activity;
        this.step = step;
        this.goalRef = goalRef;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StepGoalSaveTask(dialog, activity, step, goalRef, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            kotlin.ResultKt.throwOnFailure($result);
        } else {
            kotlin.ResultKt.throwOnFailure($result);
            // Set before save runs, so a resume after suspending takes the label-1 branch instead
            // of saving twice.
            label = 1;
            Object saveResult = new StepGoalSaveAction(dialog, activity, step, goalRef).save(this);
            // COROUTINE_SUSPENDED means save will resume this task later, so it is passed up
            // unchanged.
            if (saveResult == singletons) {
                return singletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
