/*
 * Inserts the captured Measurement through the DayCalorieCache's calorie DAO and returns Unit.
 * When the measurement is null, it returns null and leaves storage untouched. create and invoke
 * rebuild the instance for a given continuation and run the body once; it never suspends.
 */
package app.model2;

import app.coroutines.CoroutineUtils;
import app.model.Measurement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$insertDayCalorie$1", f="DayCalorieModel.kt", l={}, m="invokeSuspend")
public final class InsertDayCalorieTask extends SuspendLambda implements Function1<Object, Object> {
    public InsertDayCalorieTask(Measurement measurement, DayCalorieCache<Object> dayCalorieCache, Continuation<? super InsertDayCalorieTask> continuation) {
        super(1, (Continuation) continuation);
        this.dayCalorie = measurement;
        this.model = dayCalorieCache;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new InsertDayCalorieTask(this.dayCalorie, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((InsertDayCalorieTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Measurement measurement = this.dayCalorie;
        // The two results let callers tell the cases apart: Unit means an insert was made, and
        // null means there was nothing to insert.
        if (measurement != null) {
            DayCalorieCache.getCalorieDao(this.model).insert(measurement);
            return Unit.INSTANCE;
        }
        return null;
    }
    // Kept as passed; create gives the same object reference to every copy it makes.
    public final Measurement dayCalorie;
    public final DayCalorieCache<Object> model;
}
