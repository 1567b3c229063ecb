/*
 * Answers whether a sport id is marked as a favorite by asking the DAO for that id's favorite
 * count and comparing it with zero. It runs as a one-argument suspending function that completes
 * in one step. invoke builds a fresh instance through create and then runs invokeSuspend.
 */
package app.model2;

import app.common.CpapUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FavoriteSportModel$isFavoriteSport$1", f = "FavoriteSportModel.kt", l = {}, m = "invokeSuspend")
public final class FavoriteSportChecker extends SuspendLambda implements Function1<Object, Object> {
    public final PrimaryDaoHolder<Object> model;
    public final String sportId;

    public FavoriteSportChecker(PrimaryDaoHolder<Object> favoriteSportModel, String str, Continuation<? super FavoriteSportChecker> continuation) {
        super(1, (Continuation) continuation);
        this.model = favoriteSportModel;
        this.sportId = str;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteSportChecker(this.model, this.sportId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FavoriteSportChecker) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        // Any count above zero gives TRUE, so several favorite rows for the same id still read as
        // a single yes. A count of zero, or a negative count, gives FALSE.
        return Boolean.valueOf(this.model.getDao().countFavorite(this.sportId) > 0);
    }
}
