/*
 * Loads one page of personal sports together with their total count into a new ListResult. It runs
 * as a one-argument suspending function that completes in one step. invoke builds a fresh instance
 * through create and runs invokeSuspend. offset and limit are passed through to the DAO without
 * any checks.
 */
package app.model2;

import app.common.CpapUtil;
import app.model.ListResult;
import app.model.Workout;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.SportsModel$getPersonalSportsList$1", f = "SportsModel.kt", l = {}, m = "invokeSuspend")
public final class PersonalSportsLoader extends SuspendLambda implements Function1<Object, Object> {
    public final SecondaryDaoHolder<Object> model;
    public final int offset;
    public final int limit;

    public PersonalSportsLoader(SecondaryDaoHolder sportsModel, int offset, int limit, Continuation<? super PersonalSportsLoader> continuation) {
        super(1, (Continuation) continuation);
        this.model = sportsModel;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PersonalSportsLoader(this.model, this.offset, this.limit, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PersonalSportsLoader) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        SecondaryDaoHolder<Object> sportsModel = this.model;
        ListResult listResult = new ListResult();
        // The total comes from getPersonalCount, a query separate from the page. It can therefore
        // be larger than the number of items, for example a count of 12 next to a page of 5.
        listResult.count = sportsModel.getDao().getPersonalCount();
        ArrayList sports = sportsModel.getDao().getPersonalSports(this.offset, this.limit);
        // Decoding uses false, the same flag the other list loaders pass. The returned list is
        // ignored, and the same list object is stored in items.
        Workout.WorkoutSerializer.decodeList(sports, false);
        listResult.items = sports;
        return listResult;
    }
}
