/*
 * Removes a food in two DAO calls: it first stamps the entry with the current time, then deletes
 * it. It runs as a one-argument suspending function that finishes in one step. invoke builds a
 * fresh instance via create and runs invokeSuspend.
 */
package app.model2;

import app.codec.FoodDao;
import app.common.CpapUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FoodModel$delFood$1", f = "FoodModel.kt", l = {}, m = "invokeSuspend")
public final class FoodDeleter extends SuspendLambda implements Function1<Object, Object> {
    public final FoodPresetHolder<Object> model;
    public final String foodId;

    public FoodDeleter(FoodPresetHolder<Object> foodPresetHolder, String str, Continuation<? super FoodDeleter> continuation) {
        super(1, (Continuation) continuation);
        this.model = foodPresetHolder;
        this.foodId = str;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FoodDeleter(this.model, this.foodId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FoodDeleter) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        FoodPresetHolder<Object> foodPresetHolder = this.model;
        FoodDao foodDao = foodPresetHolder.getDao();
        long currentTimeMillis = System.currentTimeMillis();
        String id = this.foodId;
        // Both calls use the same foodId string, first as the key for updateTimestamp and then as
        // the name for deleteByName. They run in this order within a single step.
        foodDao.updateTimestamp(currentTimeMillis, id);
        int deleted = foodPresetHolder.getDao().deleteByName(id);
        // The result is the count reported by deleteByName. The updateTimestamp call contributes
        // nothing to it.
        return new Integer(deleted);
    }
}
