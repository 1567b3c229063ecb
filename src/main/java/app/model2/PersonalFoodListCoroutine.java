/*
 * Suspend lambda that reads one page of stored products and the overall product count from the
 * holder's DAO, and returns both in a DayResult. invoke builds a fresh copy through create and
 * runs it at once with Unit. The body has no suspension point, so the result comes back directly.
 */
package app.model2;

import java.util.ArrayList;

import app.codec.FoodDao;
import app.model.DayResult;
import app.model.Product;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FoodModel$getPersonalFoodList$1", f = "FoodModel.kt", l = {}, m = "invokeSuspend")
public final class PersonalFoodListCoroutine extends SuspendLambda implements Function1<Continuation<?>, Object> {
    public final FoodPresetHolder<Object> scope;
    public final int startIndex;
    public final int count;
    public PersonalFoodListCoroutine(FoodPresetHolder<Object> paramFoodPresetHolder, int paramInt, int count, Continuation<? super PersonalFoodListCoroutine> paramContinuation) {
        super(1, (Continuation) paramContinuation);
        this.scope = paramFoodPresetHolder;
        this.startIndex = paramInt;
        this.count = count;
    }

    @Override
    public final Object invoke(Continuation<?> paramContinuation) {
        return ((PersonalFoodListCoroutine) (Object) create(paramContinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        // A failed incoming result is rethrown here, before any database work starts.
        kotlin.ResultKt.throwOnFailure(paramObject);
        FoodPresetHolder<Object> holder = this.scope;
        FoodDao foodDao = holder.getDao();
        // The total is read before the page, as a separate query, and the DayResult stores it in
        // goal.
        int totalCount = foodDao.countProducts();
        DayResult dayResult = new DayResult();
        FoodDao dao = holder.getDao();
        ArrayList products = dao.getProductsPage(startIndex, count);
        Product.ProductJson.sanitizeAll(products, false);
        dayResult.products = products;
        dayResult.goal = totalCount;
        return dayResult;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> paramContinuation) {
        // The holder, start index and count are copied, so each invocation runs on its own
        // instance with the same arguments.
        return (Continuation<Unit>) (Continuation) (new PersonalFoodListCoroutine(this.scope, this.startIndex, this.count, (Continuation) paramContinuation));
    }
}
