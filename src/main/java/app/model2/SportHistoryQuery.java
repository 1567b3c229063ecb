/*
 * Runs on Dispatchers.Default under SportHistoryJob. It takes the sport DAO from DayCalorieCache's
 * sportDaoLazy and returns the sport records between startTime and endTime from
 * SportListHelper.getSportsBetween. The block has no suspension points.
 */
package app.model2;

import app.codec.ItemDataAccess;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$startGetFoodSportInfo$1$1$sportHisJob$1$1", f = "DayCalorieModel.kt", l = {}, m = "invokeSuspend")
public final class SportHistoryQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $startTime;
    public final long $endTime;
    public final DayCalorieCache<Object> $model;

    public SportHistoryQuery(long $startTime2, long $endTime2, DayCalorieCache<Object> $model2, Continuation<? super SportHistoryQuery> continuation) {
        super(2, (Continuation) continuation);
        this.$startTime = $startTime2;
        this.$endTime = $endTime2;
        this.$model = $model2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SportHistoryQuery(this.$startTime, this.$endTime, this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SportHistoryQuery) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The DAO is read from the lazy field on the worker thread, not in the caller.
        ItemDataAccess dao = (ItemDataAccess) this.$model.sportDaoLazy.getValue();
        // The bounds come unchanged from DayFoodSportLoader's window, with the start at the start
        // of a day and the end one past the end of a day.
        return RecentSportModel.SportListHelper.INSTANCE.getSportsBetween(this.$startTime, this.$endTime, dao);
    }
}
