/*
 * Suspend block that takes the captured food name and calls the favorite-food DAO's
 * updateTimestamp with the current wall-clock time. It returns the DAO's int result boxed as an
 * Integer. There are no suspension points, so it runs straight through on the caller's dispatcher.
 */
package app.model2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FavoriteFoodModel$delFavoriteFood$1", f = "FavoriteFoodModel.kt", l = {}, m = "invokeSuspend")
public final class DelFavoriteFood extends SuspendLambda implements Function1<Object, Object> {
    public final FavoriteFoodModel<Object> $repository;
    public final String $foodName;

    public DelFavoriteFood(FavoriteFoodModel $repository2, String $foodName2, Continuation<? super DelFavoriteFood> continuation) {
        super(1, (Continuation) continuation);
        this.$repository = $repository2;
        this.$foodName = $foodName2;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // A new instance carrying the same repository and name is built for every invocation, and
        // invoke runs that instance with Unit.
        return (Continuation<Unit>) (Continuation) new DelFavoriteFood(this.$repository, this.$foodName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DelFavoriteFood) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The first argument is the current time and the second is the name that selects the rows;
        // the returned number is whatever count updateTimestamp reports.
        return new Integer(FavoriteFoodModel.getDao(this.$repository).updateTimestamp(System.currentTimeMillis(), this.$foodName));
    }
}
