/*
 * Coroutine body that waits 2000 ms and then calls the dialog's dismissSafely. The label field
 * drives a two-state machine: state 0 starts the delay, state 1 resumes after it, and the
 * coroutine machinery re-enters invokeSuspend to continue.
 */
package app.dialogs;

import strings.StringDecoder;

// TipDelayCoroutine - dismisses the dialog after 2 seconds
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.dialog.CalorieStoreDataTipDialog$initView$2", f = "CalorieStoreDataTipDialog.kt", l = {45}, m = "invokeSuspend")
public final class TipDelayCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StoreDataTipDialog dialog;
    // 0 before the delay, 1 once it has started; any other value makes invokeSuspend throw.
    public int label;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TipDelayCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public TipDelayCoroutine(StoreDataTipDialog dialog, kotlin.coroutines.Continuation<? super TipDelayCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a fresh instance with label 0, sharing only the dialog.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TipDelayCoroutine(dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // Rethrows a failed or cancelled delay, so dismissSafely is skipped.
            kotlin.ResultKt.throwOnFailure($result);
        } else {
            kotlin.ResultKt.throwOnFailure($result);
            // Set before delay so the resumed call takes the label-1 branch instead of delaying
            // again.
            label = 1;
            Object delayResult = kotlinx.coroutines.DelayKt.delay(2000L, this);
            if (delayResult == singletons) {
                return singletons;
            }
        }
        
        dialog.dismissSafely();
        return kotlin.Unit.INSTANCE;
    }
}
