/*
 * Passes the single DateStamp found for a timestamp to a callback, with no lookup and no
 * suspension of its own. UserWeightByTimestampFetch builds it and runs it through withContext on
 * the main dispatcher, so the callback is invoked there.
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

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.WeightRepository$getUserWeightByTimestamp$1$1", f = "WeightRepository.kt", l = {}, m = "invokeSuspend")
public final class UserWeightByTimestampCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<DateStamp, Unit> $callback;
    // Holds one DateStamp, the result of the timestamp lookup, which is handed on as is, null
    // included.
    public final DateStamp $timestamps;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // The callback is invoked once per run, and only after throwOnFailure has ruled out a
        // failed resume.
        $callback.invoke($timestamps);
        return Unit.INSTANCE;
    }

    public UserWeightByTimestampCallback(Function1<? super DateStamp, Unit> function1, DateStamp dateStamp2, Continuation<? super UserWeightByTimestampCallback> continuation) {
        super(2, (Continuation) continuation);

        $callback = (Function1<DateStamp, Unit>) function1;
        $timestamps = dateStamp2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the callback and stamp references; only the continuation
        // differs.
        return (Continuation<Unit>) (Continuation) new UserWeightByTimestampCallback($callback, $timestamps, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UserWeightByTimestampCallback) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
