/*
 * Fetches one sport by id from the DAO, runs it through Workout.WorkoutSerializer.decodeList, and
 * returns that sport. It runs as a one-argument suspending function that completes in one step.
 * invoke builds a fresh instance via create and then runs invokeSuspend.
 */
package app.model2;

import app.collections.CollectionUtils;
import app.common.CpapUtil;
import app.model.Workout;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.SportsModel$getPersonalSportsInfo$1", f = "SportsModel.kt", l = {}, m = "invokeSuspend")
public final class PersonalSportInfoLoader extends SuspendLambda implements Function1<Object, Object> {
    public final SecondaryDaoHolder<Object> model;
    public final String sportId;

    public PersonalSportInfoLoader(SecondaryDaoHolder sportsModel, String sportId, Continuation<? super PersonalSportInfoLoader> continuation) {
        super(1, (Continuation) continuation);
        this.model = sportsModel;
        this.sportId = sportId;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PersonalSportInfoLoader(this.model, this.sportId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PersonalSportInfoLoader) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        Workout workout = this.model.getDao().getSportById(this.sportId);
        // The single workout is wrapped in a one-element list because decodeList takes a list. The
        // list is then dropped, and the method returns the same workout object that was placed in
        // it.
        ArrayList list = CollectionUtils.arrayListOf(new Workout[]{workout});
        Workout.WorkoutSerializer.decodeList(list, false);
        return workout;
    }
}
