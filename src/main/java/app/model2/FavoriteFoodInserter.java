/*
 * Stores a profile as a favorite food through the favorite-food DAO, then posts an event on
 * LiveEventBus. It runs as a one-argument suspending function that never suspends. invoke makes a
 * fresh instance through create and runs invokeSuspend straight through.
 */
package app.model2;

import app.common.CpapUtil;
import app.model.Profile;
import strings.StringDecoder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FavoriteFoodModel$insertFavoriteFood$1", f = "FavoriteFoodModel.kt", l = {}, m = "invokeSuspend")
public final class FavoriteFoodInserter extends SuspendLambda implements Function1<Object, Object> {
    public final FavoriteFoodModel<Object> model;
    public final Profile profile;

    public FavoriteFoodInserter(FavoriteFoodModel favoriteFoodModel, Profile profile, Continuation<? super FavoriteFoodInserter> continuation) {
        super(1, (Continuation) continuation);
        this.model = favoriteFoodModel;
        this.profile = profile;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteFoodInserter(this.model, this.profile, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FavoriteFoodInserter) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CpapUtil.throwOnFailure(obj);
        // The stored value is whatever copyDecoded returns for the profile, not the profile
        // reference itself. The event is posted only after insertItem returns, so any failure in
        // the insert prevents the post.
        FavoriteFoodModel.getDao(this.model).insertItem(this.profile.copyDecoded());
        LiveEventBus.get(StringDecoder.decode("", "")).post(StringDecoder.decode("", ""));
        // TRUE is returned whenever both steps finish without throwing. It does not report whether
        // a row was actually added.
        return Boolean.TRUE;
    }
}
