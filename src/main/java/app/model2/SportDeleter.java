/*
 * Removes a sport by id in two DAO calls: it first marks the entry deleted with the current time,
 * then deletes it by id. It runs as a one-argument suspending function that finishes in one step.
 * invoke builds a fresh instance via create and runs invokeSuspend.
 */
package app.model2;

import app.codec.ItemDataAccess;
import app.common.CpapUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.SportsModel$delSport$1", f = "SportsModel.kt", l = {}, m = "invokeSuspend")
public final class SportDeleter extends SuspendLambda implements Function1<Object, Object> {
    public final SecondaryDaoHolder<Object> model;
    public final String sportId;

    public SportDeleter(SecondaryDaoHolder<Object> sportsModel, String sportId, Continuation<? super SportDeleter> continuation) {
        super(1, (Continuation) continuation);
        this.model = sportsModel;
        this.sportId = sportId;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SportDeleter(this.model, this.sportId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SportDeleter) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        SecondaryDaoHolder<Object> sportsModel = this.model;
        ItemDataAccess dao = sportsModel.getDao();
        long currentTimeMillis = System.currentTimeMillis();
        String id = this.sportId;
        // markDeleted runs before deleteById and receives the same id string. Its return value is
        // dropped, so only the second call shapes the result.
        dao.markDeleted(currentTimeMillis, id);
        int deleted = sportsModel.getDao().deleteById(id);
        // The boxed count from deleteByById is the lambda's result.
        return new Integer(deleted);
    }
}
