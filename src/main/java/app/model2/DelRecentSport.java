/*
 * Marks one sport record as deleted through RecentSportModel's DAO, posts an event on
 * LiveEventBus, and returns the DAO's change count boxed as an Integer. The record is chosen by
 * its createdAt value, and the current time is passed along with it. The block has no suspension
 * points.
 */
package app.model2;

import app.model.SessionRecord;
import strings.StringDecoder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.RecentSportModel$delRecentSport$1", f = "RecentSportModel.kt", l = {}, m = "invokeSuspend")
public final class DelRecentSport extends SuspendLambda implements Function1<Object, Object> {
    public final RecentSportModel<Object> $repository;
    public final SessionRecord $sport;

    // The parameter order is (sport, repository), the reverse of the field order; create keeps
    // that order.
    public DelRecentSport(SessionRecord $sport2, RecentSportModel<Object> $repository2, Continuation<? super DelRecentSport> continuation) {
        super(1, (Continuation) continuation);
        this.$repository = $repository2;
        this.$sport = $sport2;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelRecentSport(this.$sport, this.$repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DelRecentSport) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The record is chosen by createdAt, not by any other field; the second argument is the
        // time of deletion.
        int changeCount = this.$repository.getDao().markDeleted(this.$sport.createdAt, System.currentTimeMillis());
        // The event is posted only after markDeleted returns, even when changeCount is 0. If
        // markDeleted throws, nothing is posted.
        LiveEventBus.get(StringDecoder.decode("", "")).post(StringDecoder.decode("", ""));
        return new Integer(changeCount);
    }
}
