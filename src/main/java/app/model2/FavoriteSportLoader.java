/*
 * Loads one page of favorite sports together with the total favorite count into a new ListResult.
 * It runs as a one-argument suspending function that completes in one step. invoke builds a fresh
 * instance through create and runs invokeSuspend. offset and limit are passed to the DAO
 * unchanged, so the paging rules belong to the DAO.
 */
package app.model2;

import app.codec.ItemDataAccess;
import app.common.CpapUtil;
import app.model.ListResult;
import app.model.Workout;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FavoriteSportModel$getFavoriteSport$1", f = "FavoriteSportModel.kt", l = {}, m = "invokeSuspend")
public final class FavoriteSportLoader extends SuspendLambda implements Function1<Object, Object> {
    public final PrimaryDaoHolder<Object> model;
    public final int offset;
    public final int limit;

    public FavoriteSportLoader(PrimaryDaoHolder favoriteSportModel, int offset, int limit, Continuation<? super FavoriteSportLoader> continuation) {
        super(1, (Continuation) continuation);
        this.model = favoriteSportModel;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteSportLoader(this.model, this.offset, this.limit, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FavoriteSportLoader) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        PrimaryDaoHolder<Object> favoriteSportModel = this.model;
        ListResult listResult = new ListResult();
        // count comes from a separate getFavoriteCount query, so it is the total rather than the
        // page size. For example, offset 20 and limit 10 with 35 favorites gives count 35 and
        // whatever items the DAO returns for that window.
        listResult.count = favoriteSportModel.getDao().getFavoriteCount();
        ArrayList sports = favoriteSportModel.getDao().getFavoriteSports(this.offset, this.limit);
        // The return value of decodeList is dropped, so the page stored in items is the same list
        // object that was passed to decodeList.
        Workout.WorkoutSerializer.decodeList(sports, false);
        listResult.items = sports;
        return listResult;
    }
}
