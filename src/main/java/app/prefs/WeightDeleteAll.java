/*
 * Runs the weight deletion and the reset of the static WeightRepository reference as one coroutine
 * step that never suspends. The reset runs whether or not the delete succeeds.
 */
package app.prefs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.coroutines.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes all stored weights and resets the cached repository instance.
 */
@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.WeightRepository$deleteAllData$1", f = "WeightRepository.kt", l = {}, m = "invokeSuspend")
public final class WeightDeleteAll extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The repository whose weightDao is cleared. It is carried over to each copy that create
    // makes.
    public final WeightRepository $repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // Any Exception thrown by deleteAll is caught, recorded with Firebase Crashlytics and
        // printed. The coroutine therefore completes normally, and the caller sees no failure.
        try {
            $repository.weightDao.deleteAll();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
        // This line runs after the try block on both the success path and the caught-exception
        // path. An Error thrown from deleteAll is not caught, so it would skip this line.
        WeightRepository.instance = null;
        return Unit.INSTANCE;
    }

    public WeightDeleteAll(WeightRepository weightRepository, Continuation<? super WeightDeleteAll> continuation) {
        super(2, (Continuation) continuation);
        this.$repository = weightRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the same repository reference; only the continuation differs.
        return (Continuation<Unit>) (Continuation) new WeightDeleteAll($repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((WeightDeleteAll) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
