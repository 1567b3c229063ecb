/*
 * Hands one already looked-up date stamp to a callback without doing any lookup or suspending
 * itself. UserLastWeightFetch creates it and runs it through withContext on the main dispatcher,
 * so the callback is invoked there.
 */
package app.prefs;

import app.coroutines.CoroutineUtils;
import app.model.DateStamp;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.WeightRepository$getUserLastWeight$1$1", f = "WeightRepository.kt", l = {}, m = "invokeSuspend")
public final class UserLastWeightCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<DateStamp, Unit> $callback;
    // This is the value produced by the fetch step, passed through exactly as received, null
    // included.
    public final DateStamp $stamp;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // The callback is invoked once per run, and only after throwOnFailure has ruled out a
        // failed resume.
        $callback.invoke($stamp);

        return Unit.INSTANCE;
    }

    public UserLastWeightCallback(Function1<? super DateStamp, Unit> function1, DateStamp dateStamp, Continuation<? super UserLastWeightCallback> continuation) {

        super(2, (Continuation) continuation);

        $callback = (Function1<DateStamp, Unit>) function1;
        $stamp = dateStamp;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the same callback and stamp references; only the continuation
        // differs.
        return (Continuation<Unit>) (Continuation) new UserLastWeightCallback($callback, $stamp, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UserLastWeightCallback) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
