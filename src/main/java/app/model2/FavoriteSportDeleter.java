/*
 * Marks a favorite sport as deleted by handing the DAO the current time and the summary's title.
 * It runs as a one-argument suspending function that finishes without suspending. invoke builds a
 * fresh instance through create and runs invokeSuspend, which returns the integer reported by
 * markDeleted.
 */
package app.model2;

import app.common.CpapUtil;
import app.model.Summary;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FavoriteSportModel$delFavoriteSport$1", f = "FavoriteSportModel.kt", l = {}, m = "invokeSuspend")
public final class FavoriteSportDeleter extends SuspendLambda implements Function1<Object, Object> {
    public final PrimaryDaoHolder<Object> model;
    public final Summary summary;

    public FavoriteSportDeleter(PrimaryDaoHolder favoriteSportModel, Summary summary, Continuation<? super FavoriteSportDeleter> continuation) {
        super(1, (Continuation) continuation);
        this.model = favoriteSportModel;
        this.summary = summary;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteSportDeleter(this.model, this.summary, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FavoriteSportDeleter) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        // The row is matched by getTitle() of the summary, not by an id. The timestamp is read
        // when this step runs, so two runs store different times. The int from markDeleted is
        // boxed as the lambda's result.
        return new Integer(this.model.getDao().markDeleted(System.currentTimeMillis(), this.summary.getTitle()));
    }
}
