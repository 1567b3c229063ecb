/*
 * Builds one page of local food presets as a TaskListResponse, with items from loadRange(offset,
 * limit) and total from countAll on the search model's lazily provided preset DAO. When the lazy
 * value is null, items stays null and total is 0. The page is passed to sanitizeAll with its flag
 * false after it is attached, and the return value is discarded, so only changes made to the
 * listed objects themselves reach the response.
 */
package app.model2;

import app.codec.FoodPresetDao;
import app.coroutines.CoroutineUtils;
import app.model.Product;
import app.model.TaskListResponse;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FoodSearchModel$searchAllFoodLocal$1", f="FoodSearchModel.kt", l={}, m="invokeSuspend")
public final class SearchAllFoodLocalTask extends SuspendLambda implements Function1<Object, Object> {
    public SearchAllFoodLocalTask(FoodSearchModel foodSearchModel, int offset, int limit, Continuation<? super SearchAllFoodLocalTask> continuation) {
        super(1, (Continuation) continuation);
        this.searchModel = foodSearchModel;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new SearchAllFoodLocalTask(this.searchModel, this.offset, this.limit, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SearchAllFoodLocalTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        TaskListResponse response = new TaskListResponse();
        FoodPresetDao presetDao = (FoodPresetDao) this.searchModel.presetDao.getValue();
        // offset and limit go to loadRange unchanged; a null DAO skips the query instead of
        // throwing.
        ArrayList queryPage = (presetDao != null ? presetDao.loadRange(this.offset, this.limit) : null);
        FoodPresetDao countDao = (FoodPresetDao) this.searchModel.presetDao.getValue();
        // total counts every preset regardless of offset and limit, so a caller can work out the
        // page count: with 45 rows and limit 20, offsets 0, 20 and 40 make three pages.
        response.total = (countDao != null ? countDao.countAll() : 0);
        response.items = queryPage;

        Product.ProductJson.sanitizeAll(queryPage, false);

        return response;
    }
    public final FoodSearchModel searchModel;
    public final int offset;
    public final int limit;
}
