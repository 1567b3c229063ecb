/*
 * Hands the first entry of an already loaded list of date stamps to a callback, or null when the
 * list is empty. FirstWeightFetch builds it and runs it through CoroutineUtils.withContext on the
 * main dispatcher, so the callback runs on that dispatcher.
 */
package app.prefs;

import app.coroutines.CoroutineUtils;
import app.model.DateStamp;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.WeightRepository$getFirstWeight$1$1", f = "WeightRepository.kt", l = {}, m = "invokeSuspend")
public final class FirstWeightCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the result; it is invoked exactly once per run of invokeSuspend, after
    // throwOnFailure has passed.
    public final Function1<DateStamp, Unit> $callback;
    public final ArrayList<DateStamp> $list;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);

        Function1<DateStamp, Unit> cb = $callback;
        ArrayList<DateStamp> list = $list;
        // Only index 0 is read. For a list of three stamps the callback gets the first one, and
        // for an empty list it gets null rather than an IndexOutOfBoundsException.
        cb.invoke(list.isEmpty() ? null : list.get(0));
        return Unit.INSTANCE;
    }

    public FirstWeightCallback(Function1<? super DateStamp, Unit> function1, ArrayList<DateStamp> arrayList, Continuation<? super FirstWeightCallback> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function1<DateStamp, Unit>) function1;
        this.$list = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the same callback and list references; only the continuation
        // differs.
        return (Continuation<Unit>) (Continuation) new FirstWeightCallback($callback, $list, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FirstWeightCallback) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
