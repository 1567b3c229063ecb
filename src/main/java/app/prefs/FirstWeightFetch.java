/*
 * Loads every weight model from the repository, then switches to the main dispatcher to give a
 * callback the first one. invokeSuspend is a resumable state machine. State 0 starts the load,
 * state 1 resumes with the loaded list, and state 2 resumes after the main-dispatcher step has
 * finished. The loaded list is passed unchanged to a FirstWeightCallback, which picks the first
 * element or null.
 */
package app.prefs;

import app.coroutines.CoroutineUtils;
import app.model.DateStamp;
import strings.StringDecoder;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.WeightRepository$getFirstWeight$1", f = "WeightRepository.kt", l = {40, 41}, m = "invokeSuspend")
public final class FirstWeightFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // This is the resume point for invokeSuspend. It is set before each suspending call so that
    // the next resume enters the matching case.
    public int state;
    public final WeightRepository $repository;
    public final Function1<DateStamp, Unit> $callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                // The state is advanced before getAllWeightModels is called, so that if the call
                // suspends, the later resume lands in case 1 with the list as obj.
                state = 1;
                obj = $repository.getAllWeightModels();
                // The COROUTINE_SUSPENDED marker means the result is not ready yet. Returning it
                // hands control back until this object is resumed.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // This case resumes with the loaded list. throwOnFailure rethrows if the load
                // failed; otherwise control falls through to the dispatch step.
                CoroutineUtils.throwOnFailure(obj);
                break;
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                return Unit.INSTANCE;

            // Any other state means invokeSuspend was resumed more often than its two suspension
            // points allow.
            default:
                throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        // This is an unchecked cast. The load result must be an ArrayList of DateStamp, and any
        // other type fails here with a ClassCastException.
        ArrayList<DateStamp> models = (ArrayList<DateStamp>) obj;

        Function1<DateStamp, Unit> callback = $callback;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
        FirstWeightCallback callNextStep = new FirstWeightCallback(callback, models, null);
        // The state is set to 2 before withContext, so a suspended switch to the main dispatcher
        // resumes into case 2. That case only checks for failure and then finishes.
        this.state = 2;
        if (CoroutineUtils.withContext(this, main, callNextStep) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    public FirstWeightFetch(WeightRepository weightRepository, Function1<? super DateStamp, Unit> function1, Continuation<? super FirstWeightFetch> continuation) {
        super(2, (Continuation) continuation);
        this.$repository = weightRepository;
        this.$callback = (Function1<DateStamp, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstWeightFetch($repository, $callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FirstWeightFetch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
