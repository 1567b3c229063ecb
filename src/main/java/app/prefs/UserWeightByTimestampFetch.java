/*
 * Looks up the weight stored for an exact timestamp, then switches to the main dispatcher to give
 * the result to a callback. invokeSuspend is a resumable state machine. State 0 calls
 * getWeightByTimestamp, state 1 resumes with its result, and state 2 resumes after the
 * UserWeightByTimestampCallback step has run through withContext. Unlike UserLastWeightFetch, the
 * timestamp is passed to the DAO unchanged, and every value takes the same path.
 */
package app.prefs;

import app.coroutines.CoroutineUtils;
import app.model.DateStamp;
import strings.StringDecoder;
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

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.WeightRepository$getUserWeightByTimestamp$1", f = "WeightRepository.kt", l = {176, 177}, m = "invokeSuspend")
public final class UserWeightByTimestampFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // This is the resume point for invokeSuspend. It is set before each suspending call so that
    // the next resume enters the matching case.
    public int state;
    public final WeightRepository $repository;
    public final long $timestamp;
    public final Function1<? super DateStamp, Unit> $callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);

                // The state is advanced first, so that if getWeightByTimestamp suspends, the
                // resume lands in case 1 with the looked-up stamp as obj.
                state = 1;
                obj = $repository.weightDao.getWeightByTimestamp($timestamp);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // This case resumes with the lookup result. throwOnFailure rethrows a failed
                // lookup; otherwise control falls through to the dispatch step.
                CoroutineUtils.throwOnFailure(obj);
                break;
            case 2:

                CoroutineUtils.throwOnFailure(obj);
                return Unit.INSTANCE;

            default:
                // Any other state means invokeSuspend was resumed more often than its two
                // suspension points allow.
                throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        // The cast accepts a DateStamp or null, and any other result type throws a
        // ClassCastException here.
        DateStamp timestamps = (DateStamp) obj;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
        UserWeightByTimestampCallback callNextStep = new UserWeightByTimestampCallback($callback, timestamps, null);
        // The state is set to 2 so that a suspended withContext resumes into case 2, which only
        // checks for failure and returns Unit.
        this.state = 2;
        if (CoroutineUtils.withContext(this, main, callNextStep) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    // Takes timestamp, repository, continuation, callback in that order, and create relies on the
    // same order when it copies the instance.
    public UserWeightByTimestampFetch(long timestamp, WeightRepository weightRepository, Continuation continuation, Function1<? super DateStamp, Unit> function1) {
        super(2, continuation);
        $repository = weightRepository;
        $timestamp = timestamp;
        $callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserWeightByTimestampFetch($timestamp, $repository, continuation, $callback);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UserWeightByTimestampFetch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
