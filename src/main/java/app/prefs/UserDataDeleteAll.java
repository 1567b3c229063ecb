/*
 * Clears the cached AppSettings instance inside a coroutine that never suspends. The class holds
 * no captured state, so create and invoke only pass the continuation on to a new instance.
 */
package app.prefs;

import app.coroutines.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that resets the cached user data instance.
 */
@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.UserDataRepository$deleteAllData$1", f = "UserDataRepository.kt", l = {}, m = "invokeSuspend")
public final class UserDataDeleteAll extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds the instance directly instead of going through create. The scope argument is not
        // used, because the body never reads it.
        return new UserDataDeleteAll((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, in which case the reset below does
        // not happen.
        CoroutineUtils.throwOnFailure(obj);
        AppSettings.Companion companion = AppSettings.Companion;
        // Only the static reference is cleared. Any code already holding the old AppSettings
        // object keeps using its own reference.
        AppSettings.instance = null;
        return Unit.INSTANCE;
    }

    public UserDataDeleteAll(Continuation<? super UserDataDeleteAll> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserDataDeleteAll((Continuation) continuation);
    }
}
