/*
 * Runs on Dispatchers.Default under EatHistoryJob. It loads the food tracks between startTime and
 * endTime from DayCalorieCache's food DAO and decodes them into Task objects. It then links sport
 * entries into that list before returning it. The block has no suspension points.
 */
package app.model2;

import app.codec.FoodDao;
import app.model.Task;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$startGetFoodSportInfo$1$1$eatHisJob$1$1", f = "DayCalorieModel.kt", l = {}, m = "invokeSuspend")
public final class EatHistoryQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DayCalorieCache<Object> $model;
    public final long $startTime;
    public final long $endTime;

    public EatHistoryQuery(long $startTime2, long $endTime2, DayCalorieCache<Object> $model2, Continuation<? super EatHistoryQuery> continuation) {
        super(2, (Continuation) continuation);
        this.$model = $model2;
        this.$startTime = $startTime2;
        this.$endTime = $endTime2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EatHistoryQuery(this.$startTime, this.$endTime, this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EatHistoryQuery) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The bounds are passed to getTracksBetween unchanged, so whether they are inclusive is
        // decided by the DAO; decodeAll is called with false.
        List list = Task.TaskHelper.decodeAll(DayCalorieCache.getFoodDao(this.$model).getTracksBetween(this.$startTime, this.$endTime), false);
        // linkSportEntries works on the decoded list before it is returned, so DayFoodSportLoader
        // sees the linked tasks; the FoodDao comes from the model's foodDaoLazy.
        SportItemLinker.linkSportEntries(list, (FoodDao) this.$model.foodDaoLazy.getValue());
        return list;
    }
}
