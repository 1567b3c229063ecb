/*
 * Coroutine body that waits 150 ms and then selects all text in the given EditText. The label
 * field drives a two-state machine: state 0 starts the delay, state 1 resumes after it, and the
 * coroutine machinery re-enters invokeSuspend to continue.
 */
package app.dialogs;

import android.widget.EditText;

import strings.StringDecoder;

// SelectAllCoroutine - coroutine to select all text in editText after delay
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.dialog.Calorie24HSelectTimeDialog$selAll$1", f = "Calorie24HSelectTimeDialog.kt", l = {195}, m = "invokeSuspend")
public final class SelectAllCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditText editText;
    // 0 before the delay, 1 once it has started; any other value makes invokeSuspend throw.
    public int label;

    public SelectAllCoroutine(EditText editText, kotlin.coroutines.Continuation<? super SelectAllCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.editText = editText;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectAllCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a fresh instance with label 0, sharing only the EditText.
        SelectAllCoroutine coroutine = new SelectAllCoroutine(editText, (kotlin.coroutines.Continuation) continuation);
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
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
            // Set before delay so a resumed call takes the label-1 branch; if delay returns
            // without suspending, execution falls straight through to the selection.
            label = 1;
            Object delayResult = kotlinx.coroutines.DelayKt.delay(150L, this);
            if (delayResult == singletons) {
                return singletons;
            }
        }
        
        // A null EditText ends the coroutine with Unit and nothing selected.
        if (editText != null) {
            editText.selectAll();
        }
        
        return kotlin.Unit.INSTANCE;
    }
}
