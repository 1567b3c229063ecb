/*
 * Returns one page of favorite products. It counts the items through FavoriteFoodModel's DAO and
 * loads getOtherProductsPage(start, count) into a new DayResult's products. It sanitizes those
 * products with ProductJson.sanitizeAll and records the count in goal. The block has no suspension
 * points.
 */
package app.model2;

import app.codec.FoodDao;
import app.model.DayResult;
import app.model.Product;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FavoriteFoodModel$getFavoriteFood$1", f = "FavoriteFoodModel.kt", l = {}, m = "invokeSuspend")
public final class GetFavoriteFood extends SuspendLambda implements Function1<Object, Object> {
    public final FavoriteFoodModel<Object> $repository;
    public final int $start;
    public final int $count;

    public GetFavoriteFood(FavoriteFoodModel<Object> $repository2, int $start2, int $count2, Continuation<? super GetFavoriteFood> continuation) {
        super(1, (Continuation) continuation);
        this.$repository = $repository2;
        this.$start = $start2;
        this.$count = $count2;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetFavoriteFood(this.$repository, this.$start, this.$count, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((GetFavoriteFood) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        FavoriteFoodModel<Object> model = this.$repository;
        // The total is counted before the page is read, in a separate DAO call.
        int total = FavoriteFoodModel.getDao(model).countItems();
        DayResult dayResult = new DayResult();
        dayResult.products = FavoriteFoodModel.getDao(model).getOtherProductsPage(this.$start, this.$count);
        // sanitizeAll runs on the list already stored in the result, with false as its flag.
        Product.ProductJson.sanitizeAll(dayResult.products, false);
        // goal holds the total item count, not a target.
        dayResult.goal = total;
        return dayResult;
    }
}
