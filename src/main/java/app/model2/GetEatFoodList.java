/*
 * Builds one page of eaten-food entries for WeightPlanModel. It counts all tracks, then fetches
 * the page at offset and limit, and decodes that page into Tasks. It links sport entries through
 * the weight DAO. It returns a DayResult whose tasks hold a copy of the decoded list and whose
 * goal holds the total count.
 */
package app.model2;

import app.model.DayResult;
import app.model.Task;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.WeightPlanModel$getEatFoodList$1", f = "WeightPlanModel.kt", l = {}, m = "invokeSuspend")
public final class GetEatFoodList extends SuspendLambda implements Function1<Object, Object> {
    public final WeightPlanModel<Object> $repository;
    public final int $offset;
    public final int $limit;

    public GetEatFoodList(WeightPlanModel<Object> $repository2, int $offset2, int $limit2, Continuation<? super GetEatFoodList> continuation) {
        super(1, (Continuation) continuation);
        this.$repository = $repository2;
        this.$offset = $offset2;
        this.$limit = $limit2;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetEatFoodList(this.$repository, this.$offset, this.$limit, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((GetEatFoodList) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        WeightPlanModel<Object> repository = this.$repository;
        // The total is counted before the page is read, in a separate DAO call.
        int total = repository.getWeightDao().countTracks();
        DayResult dayResult = new DayResult();
        ArrayList list = repository.getWeightDao().getTracksPage(this.$offset, this.$limit);
        // decodeAll is called with false, as in EatHistoryQuery.
        List entries = Task.TaskHelper.decodeAll(list, false);
        // Linking uses the weight DAO here, where EatHistoryQuery uses the FoodDao from
        // DayCalorieCache.
        SportItemLinker.linkSportEntries(entries, repository.getWeightDao());
        // new ArrayList copies the decoded entries into a fresh list for the result.
        dayResult.tasks = new ArrayList((Collection) entries);
        // Here goal carries the total row count, not a target.
        dayResult.goal = total;
        return dayResult;
    }
}
