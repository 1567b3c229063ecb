/*
 * Loads one page of recent sports plus the total recent count into a new ListResult. Before
 * storing the page, it lets RecentSportModel.SportListHelper attach matching sports to it. It runs
 * as a one-argument suspending function that completes in one step. invoke builds a fresh instance
 * through create and runs invokeSuspend.
 */
package app.model2;

import app.codec.ItemDataAccess;
import app.common.CpapUtil;
import app.model.ListResult;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.RecentSportModel$getRecentSportList$1", f = "RecentSportModel.kt", l = {}, m = "invokeSuspend")
public final class RecentSportLoader extends SuspendLambda implements Function1<Object, Object> {
    public final RecentSportModel<Object> model;
    public final int offset;
    public final int limit;

    public RecentSportLoader(RecentSportModel<Object> recentSportModel, int offset, int limit, Continuation<? super RecentSportLoader> continuation) {
        super(1, (Continuation) continuation);
        this.model = recentSportModel;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecentSportLoader(this.model, this.offset, this.limit, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RecentSportLoader) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        RecentSportModel<Object> recentSportModel = this.model;
        ListResult listResult = new ListResult();
        // The total is read separately from the page, so it counts every recent entry regardless
        // of offset and limit.
        listResult.count = recentSportModel.getDao().getRecentCount();
        ArrayList sports = recentSportModel.getDao().getRecentSports(this.offset, this.limit);
        // attachMatchingSports receives the page together with the same DAO. It runs before the
        // page is stored, so the stored list is the one it was handed.
        RecentSportModel.SportListHelper.INSTANCE.attachMatchingSports(sports, recentSportModel.getDao());
        // The page goes into recentItems, not into items as in the favorite, personal and preset
        // loaders. Readers of this ListResult must look there.
        listResult.recentItems = sports;
        return listResult;
    }
}
