/*
 * Loads one page of preset sports plus the total preset count into a new ListResult. It runs as a
 * one-argument suspending function that completes in one step. invoke builds a fresh instance
 * through create and runs invokeSuspend. The window comes from offset and limit, which are handed
 * to the DAO unchanged.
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

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.SportsModel$getPresetSportsList$1", f = "SportsModel.kt", l = {}, m = "invokeSuspend")
public final class PresetSportsLoader extends SuspendLambda implements Function1<Object, Object> {
    public final SecondaryDaoHolder<Object> model;
    public final int offset;
    public final int limit;

    public PresetSportsLoader(SecondaryDaoHolder sportsModel, int offset, int limit, Continuation<? super PresetSportsLoader> continuation) {
        super(1, (Continuation) continuation);
        this.model = sportsModel;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PresetSportsLoader(this.model, this.offset, this.limit, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PresetSportsLoader) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        SecondaryDaoHolder<Object> sportsModel = this.model;
        ListResult listResult = new ListResult();
        // The count is read before the page through its own query, so it reflects all preset
        // sports, not only the ones in this window.
        listResult.count = sportsModel.getDao().getPresetCount();
        ArrayList sports = sportsModel.getDao().getPresetSports(this.offset, this.limit);
        // Only the list that was passed in is kept. Whatever decodeList returns is not used, so
        // items refers to the same list that was passed to it.
        Workout.WorkoutSerializer.decodeList(sports, false);
        listResult.items = sports;
        return listResult;
    }
}
