/*
 * Coroutine that waits 300 ms, then focuses the edit field, shows the keyboard through AppUtils,
 * and moves the cursor to the end of the field's text.
 */
package app.sport.ui;

import android.widget.EditText;

import app.util2.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.CoroutineUtils;

import kotlin.Unit;

import strings.StringDecoder;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity$edtShowInput$1", f = "CreateSportActivity.kt", l = {151}, m = "invokeSuspend")
public final class ShowInputJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final EditText editText;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowInputJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowInputJob(EditText editText, Continuation<? super ShowInputJob> completion) {
        super(2, (Continuation) completion);
        this.editText = editText;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call makes a fresh instance with label 0, so every launch waits the full 300 ms.
        return (Continuation) new ShowInputJob(this.editText, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means a resume that this state machine never set up.
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            // The label is set before delay is called, so the resumed call takes the label-1
            // branch and goes straight to focusing.
            this.label = 1;
            if (DelayKt.delay(300L, this) == suspended) {
                return suspended;
            }
        }
        EditText editText = this.editText;
        // The field is passed on even when it is null; the null check below guards only the cursor
        // move.
        AppUtils.Helpers.INSTANCE.focusAndShowKeyboard(editText);
        // Place the cursor after the last character.
        if (editText != null) {
            CharSequence text = editText.getText();
            if (text != null) {
                // For example, the text "abc" gives setSelection(3), a collapsed cursor placed
                // after the c.
                editText.setSelection(text.length());
            }
        }
        return Unit.INSTANCE;
    }
}
