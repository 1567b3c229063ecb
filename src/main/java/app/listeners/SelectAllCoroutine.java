/*
 * Coroutine body that selects all text in a field after a short wait, waiting longer when the
 * activity has an image pending. It runs as a state machine on label: 0 chooses the path, 1
 * resumes the 350 ms path and 2 resumes the 150 ms path. It shares the hasImagePending flag with
 * the activity and clears it on the longer path.
 */
package app.listeners;

import android.widget.EditText;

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

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity$selAll$1", f = "CreateModifyFoodActivity.kt", l = {343, 346}, m = "invokeSuspend")
public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 on the first run; set to 1 or 2 just before the matching delay, so a resumed call knows
    // which path it was on.
    public int label;
    public final CreateModifyFoodActivity activity;
    public final EditText editText;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance from create runs with Unit, so each invocation starts at label 0.
        return ((SelectAllCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SelectAllCoroutine(CreateModifyFoodActivity createModifyFoodActivity, EditText editText, Continuation<? super SelectAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = createModifyFoodActivity;
        this.editText = editText;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.activity, this.editText, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        CreateModifyFoodActivity createModifyFoodActivity = this.activity;
        // Resumption path: label 2 only selects the text, label 1 also clears the flag, and any
        // other label is an impossible state.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                CoroutineUtils.throwOnFailure(obj);
                EditText editText = this.editText;
                if (editText != null) {
                    editText.selectAll();
                }
                return Unit.INSTANCE;
            }
            CoroutineUtils.throwOnFailure(obj);
            // This mirrors the non-suspending 350 ms path below, so the flag ends false either
            // way.
            createModifyFoodActivity.hasImagePending = false;
            EditText editText2 = this.editText;
            if (editText2 != null) {
                editText2.selectAll();
            }
            return Unit.INSTANCE;
        }
        CoroutineUtils.throwOnFailure(obj);
        // Example: with no image pending, the wait is 150 ms and the flag is left as it is; with
        // one pending, the wait is 350 ms and the flag ends false.
        if (!createModifyFoodActivity.hasImagePending) {
            this.label = 2;
            // Returning the marker suspends the call; the same selection then runs in the state 2
            // branch once delay resumes this method.
            if (DelayKt.delay(150L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            EditText editText3 = this.editText;
            // A null field skips the selection, but the coroutine still finishes with Unit.
            if (editText3 != null) {
                editText3.selectAll();
            }
            return Unit.INSTANCE;
        }
        // The label is set before delay, so that resumption takes the state 1 branch instead of
        // restarting.
        this.label = 1;
        if (DelayKt.delay(350L, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        createModifyFoodActivity.hasImagePending = false;
        EditText editText22 = this.editText;
        if (editText22 != null) {
            editText22.selectAll();
        }
        return Unit.INSTANCE;
    }
}
