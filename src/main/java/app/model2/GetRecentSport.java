/*
 * Suspend block that calls findRecent on RecentSportModel's DAO with the captured timestamp and
 * returns the result unchanged. The block has no suspension points, so the query runs on whatever
 * dispatcher invokes it.
 */
package app.model2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.RecentSportModel$getRecentSport$1", f = "RecentSportModel.kt", l = {}, m = "invokeSuspend")
public final class GetRecentSport extends SuspendLambda implements Function1<Object, Object> {
    public final RecentSportModel<Object> $repository;
    public final long $timestamp;

    public GetRecentSport(long $timestamp2, RecentSportModel<Object> $repository2, Continuation<? super GetRecentSport> continuation) {
        super(1, (Continuation) continuation);
        this.$repository = $repository2;
        this.$timestamp = $timestamp2;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each call gets a new instance holding the same timestamp and repository.
        RecentSportModel<Object> recentSportRepo = this.$repository;
        return (Continuation<Unit>) (Continuation) new GetRecentSport(this.$timestamp, recentSportRepo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((GetRecentSport) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Nothing is cached here, unlike GetDayRecentSport, which stores its list in WeightCache.
        return this.$repository.getDao().findRecent(this.$timestamp);
    }
}
