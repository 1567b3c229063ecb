/*
 * Coroutine body that waits 300 ms, then focuses the given field, shows the keyboard and places
 * the cursor after the last character. invokeSuspend is a two-state machine driven by label. State
 * 0 starts the delay and state 1 resumes after it, and both fall through to the same focus step.
 */
package app.listeners;

import android.widget.EditText;

import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.coroutines.CoroutineUtils;
import strings.StringDecoder;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity$edtShowInput$1", f = "CreateModifyFoodActivity.kt", l = {324}, m = "invokeSuspend")
public final class EditTextSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final EditText editText;

    // Each invocation builds a fresh instance through create, so its label starts at 0, and then
    // runs it with Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditTextSelectionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public EditTextSelectionCoroutine(EditText editText, Continuation<? super EditTextSelectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.editText = editText;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EditTextSelectionCoroutine(this.editText, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // Any label other than 0 or 1 means the coroutine was resumed in a state it cannot be in.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            // The label must be set before delay, so that a suspended call resumes in state 1
            // instead of delaying again.
            this.label = 1;
            // If delay suspends, the marker is returned, and this method runs again with label 1
            // once the 300 ms have passed.
            if (DelayKt.delay(300L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        AppUtils.helpers.getClass();
        EditText editText = this.editText;
        AppUtils.Helpers.INSTANCE.focusAndShowKeyboard(editText);
        // The keyboard helper is called even for a null field; only the cursor move is guarded.
        if (editText != null) {
            CharSequence text = editText.getText();
            if (text != null) {
                // Setting the selection at the text length puts the cursor at the end without
                // selecting any text.
                editText.setSelection(text.length());
            }
        }
        return Unit.INSTANCE;
    }
}
