/*
 * Coroutine body that waits 500 ms and then runs the dialog's maybeSendConfigBroadcast. The label
 * field drives a two-state machine: state 0 starts the delay, state 1 resumes after it, and the
 * coroutine machinery re-enters invokeSuspend to continue.
 */
package app.dialogs;

import strings.StringDecoder;

// DelayedInitCoroutine - calls the dialog after a 500 ms delay
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.dialog.WhyNeedPermissionsNotifyDialog$initView$4$1", f = "WhyNeedPermissionsNotifyDialog.kt", l = {59}, m = "invokeSuspend")
public final class DelayedInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CalorieGoalDialog dialog;
    // 0 before the delay, 1 once the delay has started; any other value makes invokeSuspend throw.
    public int label;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedInitCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public DelayedInitCoroutine(CalorieGoalDialog dialog, kotlin.coroutines.Continuation<? super DelayedInitCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a fresh instance with label 0 for each launch, so runs do not share state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedInitCoroutine(dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // Rethrows a failed delay, for example on cancellation, so the broadcast is skipped.
            kotlin.ResultKt.throwOnFailure($result);
        } else {
            kotlin.ResultKt.throwOnFailure($result);
            // Set before calling delay so that, when the suspended call resumes invokeSuspend, the
            // label-1 branch skips the delay.
            label = 1;
            Object delayResult = kotlinx.coroutines.DelayKt.delay(500L, this);
            if (delayResult == singletons) {
                return singletons;
            }
        }
        
        dialog.maybeSendConfigBroadcast();
        return kotlin.Unit.INSTANCE;
    }
}
