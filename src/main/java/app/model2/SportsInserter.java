/*
 * Decodes a list of workouts and inserts the decoded list into the sports DAO, but only when that
 * list has at least one element. It runs as a one-argument suspending function that completes in
 * one step. invoke builds a fresh instance through create and runs invokeSuspend.
 */
package app.model2;

import app.common.CpapUtil;
import app.model.Workout;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.SportsModel$insertSports$1", f = "SportsModel.kt", l = {}, m = "invokeSuspend")
public final class SportsInserter extends SuspendLambda implements Function1<Object, Object> {
    public final List<Workout> sports;
    public final SecondaryDaoHolder<Object> model;

    public SportsInserter(List<Workout> list, SecondaryDaoHolder sportsModel, Continuation<? super SportsInserter> continuation) {
        super(1, (Continuation) continuation);
        this.sports = list;
        this.model = sportsModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SportsInserter(this.sports, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SportsInserter) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        // decodeList is called with true here, while the loaders pass false. Its returned list,
        // not this.sports, is what gets inserted.
        List processed = Workout.WorkoutSerializer.decodeList(this.sports, true);
        SecondaryDaoHolder<Object> sportsModel = this.model;
        // A null or empty decoded list skips the DAO call entirely, so a request to insert zero
        // sports never reaches insertSports.
        if (processed != null && !((Collection) processed).isEmpty()) {
            sportsModel.getDao().insertSports(processed);
        }
        // Unit is returned whenever no step throws, whether or not anything was inserted.
        return Unit.INSTANCE;
    }
}
