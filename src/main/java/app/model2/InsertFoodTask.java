/*
 * Sanitizes a list of Product entries with Product.ProductJson.sanitizeAll, with its flag set to
 * true, and passes the result to the holder DAO's insertPurchases. It returns Boolean.TRUE
 * whenever nothing throws, even when sanitizing returns null and nothing is inserted, so the
 * result does not confirm that a write happened.
 */
package app.model2;

import app.coroutines.CoroutineUtils;
import app.model.Product;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FoodModel$insertFood$1", f="FoodModel.kt", l={}, m="invokeSuspend")
public final class InsertFoodTask extends SuspendLambda implements Function1<Object, Object> {
    public InsertFoodTask(List<Product> list, FoodPresetHolder<Object> foodDaoProvider, Continuation<? super InsertFoodTask> continuation) {
        super(1, (Continuation) continuation);
        this.foods = list;
        this.dao = foodDaoProvider;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new InsertFoodTask(this.foods, this.dao, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((InsertFoodTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        List<Product> list = this.foods;

        List sanitizeAll = Product.ProductJson.sanitizeAll(list, true);
        // A null sanitized list skips the insert; an exception from the DAO propagates out of
        // invokeSuspend instead of producing TRUE.
        if (sanitizeAll != null) {
            this.dao.getDao().insertPurchases(sanitizeAll);
        }

        return Boolean.TRUE;
    }
    public final List<Product> foods;
    public final FoodPresetHolder<Object> dao;
}
