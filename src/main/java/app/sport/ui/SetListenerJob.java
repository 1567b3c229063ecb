/*
 * Coroutine that waits 100 ms and then asks the create-sport activity to load its sport data, but
 * only if the activity has a duration picker by then. The label field is 0 on first entry and 1
 * when resumed after the delay; any other value throws.
 */
package app.sport.ui;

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

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity$setListener$4$1", f = "CreateSportActivity.kt", l = 180, m = "invokeSuspend")
public final class SetListenerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateSportActivity activity;
    public int label;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetListenerJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call makes a fresh instance with label 0, so every launch waits the full 100 ms.
        return (Continuation) new SetListenerJob(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // A resume after the delay only checks its outcome, then falls through to the picker
            // check.
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            // The label is set before delay is called, so the resumed call takes the label-1
            // branch instead of waiting again.
            this.label = 1;
            if (DelayKt.delay(100L, this) == suspended) {
                return suspended;
            }
        }
        // The picker is looked up after the wait, so a picker created during those 100 ms still
        // leads to a load, and a missing one skips the load.
        DurationPicker picker = activity.getPicker();
        if (picker != null) {
            activity.loadSportData();
        }
        return Unit.INSTANCE;
    }

    public SetListenerJob(CreateSportActivity createSportActivity, Continuation<? super SetListenerJob> completion) {
        super(2, (Continuation) completion);
        this.activity = createSportActivity;
    }
}
