/*
 * Two lookup paths share one state machine. A negative timestamp calls the suspending getLatest
 * and may pause in state 1. A timestamp of zero or above is converted to a day start and looked up
 * with findByDayTime in the same call. Both paths meet at the dispatch step, which wraps the stamp
 * in a UserLastWeightCallback and runs it through withContext on the main dispatcher, resuming in
 * state 2 if that suspends.
 */
package app.prefs;

import app.coroutines.CoroutineUtils;
import app.model.DateStamp;
import strings.StringDecoder;
import app.util2.CalendarUtils;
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

/**
 * Loads the weight of the given day, or the latest one when the timestamp is negative,
 * and hands it to the callback on the main dispatcher.
 */
@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.WeightRepository$getUserLastWeight$1", f = "WeightRepository.kt", l = {213, 215}, m = "invokeSuspend")
public final class UserLastWeightFetch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // This is the resume point: 0 on first entry, 1 after getLatest has suspended, and 2 after the
    // main-dispatcher step has suspended.
    public int state;
    // Only the sign of this value chooses the branch. For example, -1 goes to getLatest, while 0
    // goes through startOfDayUtc and findByDayTime.
    public final long $timestamp;
    public final WeightRepository $repository;
    public final Function1<DateStamp, Unit> $callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        DateStamp stamp;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                long timestamp = $timestamp;
                WeightRepository repo = $repository;
                if (timestamp < 0) {
                    // The state is set before the call, so a suspended getLatest resumes into case
                    // 1, which reads the stamp from obj.
                    state = 1;
                    obj = repo.weightDao.getLatest();
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    stamp = (DateStamp) obj;
                } else {
                    // The DAO never receives the raw timestamp in this branch. It receives only
                    // the value returned by CalendarUtils.startOfDayUtc, so the match depends on
                    // that conversion.
                    Long dayStart = CalendarUtils.startOfDayUtc(timestamp);
                    // This branch never changes the state, so it stays 0 and falls straight
                    // through to the dispatch step in the same call.
                    stamp = repo.weightDao.findByDayTime(dayStart);
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                // This case resumes with the result of getLatest. The cast accepts a DateStamp or
                // null, and any other type throws a ClassCastException.
                stamp = (DateStamp) obj;
                break;
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                return Unit.INSTANCE;

            // Any other state means invokeSuspend was resumed more often than its steps allow.
            default:
                throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        Function1<DateStamp, Unit> callback = $callback;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
        UserLastWeightCallback callNextStep = new UserLastWeightCallback(callback, stamp, null);
        // The state is set to 2 so that a suspended withContext resumes into case 2, which only
        // checks for failure and returns Unit.
        this.state = 2;
        if (CoroutineUtils.withContext(this, main, callNextStep) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    // The parameter order is timestamp, repository, continuation, callback, unlike the callback
    // classes. create repeats this same order when it copies the instance.
    public UserLastWeightFetch(long timestamp, WeightRepository weightRepository, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$timestamp = timestamp;
        this.$repository = weightRepository;
        this.$callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserLastWeightFetch($timestamp, $repository, continuation, $callback);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UserLastWeightFetch) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
