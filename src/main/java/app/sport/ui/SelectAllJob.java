/*
 * Coroutine that selects all the text of an edit field after a short delay. The delay is 350 ms
 * when the activity has a pending reload, which is cleared afterwards, and 150 ms otherwise. The
 * label field tells a resumed call which wait it came from: 1 for the long wait and 2 for the
 * short one.
 */
package app.sport.ui;

import android.widget.EditText;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.CoroutineUtils;

import kotlin.Unit;

import strings.StringDecoder;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity$selAll$1", f = "CreateSportActivity.kt", l = {242, 245}, m = "invokeSuspend")
public final class SelectAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateSportActivity activity;
    public final EditText editText;
    public int label;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectAllJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        CreateSportActivity activity = this.activity;
        // Resumed calls land here. Label 1 still owes the flag reset that the suspended call
        // returned before reaching, and label 2 only checks the delay's outcome.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                CoroutineUtils.throwOnFailure(obj);
            } else {
                CoroutineUtils.throwOnFailure(obj);
                // For example, with pendingReload true the first call sets label 1, waits 350 ms
                // and suspends; the resume clears the flag here and then selects the text.
                activity.pendingReload = false;
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            if (!activity.pendingReload) {
                // Label 2 marks the short wait, so on resume the flag is left alone.
                this.label = 2;
                if (DelayKt.delay(150L, this) == suspended) {
                    return suspended;
                }
            } else {
                this.label = 1;
                if (DelayKt.delay(350L, this) == suspended) {
                    return suspended;
                }
                // This is reached only when the 350 ms delay completes without suspending;
                // otherwise the label-1 branch clears the flag.
                activity.pendingReload = false;
            }
        }
        EditText editText = this.editText;
        // A null field ends the job without selecting anything; the pendingReload flag has still
        // been cleared by then.
        if (editText != null) {
            editText.selectAll();
        }
        return Unit.INSTANCE;
    }

    public SelectAllJob(CreateSportActivity createSportActivity, EditText editText, Continuation<? super SelectAllJob> completion) {
        super(2, (Continuation) completion);
        this.activity = createSportActivity;
        this.editText = editText;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new SelectAllJob(this.activity, this.editText, (Continuation) completion);
    }
}
