/*
 * A suspend block that waits one second and then calls repeatCheckAbleSendQuitMessage(10, true) on
 * the settings activity it was built with. It runs as a small state machine: label 0 starts the
 * delay, and label 1 resumes after it.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutines.CoroutineUtils;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity$deleteAllData$1$1$1", f = "SettingActivity.kt", l = 297, m = "invokeSuspend")
public final class DelayedSettingRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SettingActivity this$0;

    public DelayedSettingRefresh(SettingActivity settingActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedSettingRefresh(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it from the start, with
        // Unit as the result fed in.
        return ((DelayedSettingRefresh) create((CoroutineScope) obj, (Continuation<?>) ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 1 means the delay suspended and has now resumed, and throwOnFailure rethrows if
        // that resume carried a failure. Any other label is an illegal resume.
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            // The label is set before delay so that if delay suspends, the next invokeSuspend call
            // starts at the step after it instead of delaying again.
            this.label = 1;
            // A suspending delay returns the COROUTINE_SUSPENDED marker. Returning it unchanged
            // tells the caller the block has not finished yet.
            if (DelayKt.delay(1000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        int i2 = SettingActivity.DEFAULT_CODE;
        this.this$0.repeatCheckAbleSendQuitMessage(10, true);
        return Unit.INSTANCE;
    }
}
