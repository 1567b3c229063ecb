/*
 * Loads sport records through SportListHelper.getSportsBetween, starting at the captured day
 * value. It stores the list in WeightCache.sportCache under that same value and returns the list.
 * The block has no suspension points.
 */
package app.model2;

import app.model.Task;
import fasting.WeightCache;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.RecentSportModel$getDayRecentSport$1", f = "RecentSportModel.kt", l = {}, m = "invokeSuspend")
public final class GetDayRecentSport extends SuspendLambda implements Function1<Object, Object> {
    public final long $day;
    public final RecentSportModel<Object> $repository;

    // The view models start it with no continuation of their own.
    public GetDayRecentSport(long $day2, RecentSportModel $repository2) {
        this($day2, $repository2, null);
    }

    // create uses this constructor to pass the real continuation into each new instance.
    public GetDayRecentSport(long $day2, RecentSportModel $repository2, Continuation<? super GetDayRecentSport> continuation) {
        super(1, (Continuation) continuation);
        this.$day = $day2;
        this.$repository = $repository2;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetDayRecentSport(this.$day, this.$repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((GetDayRecentSport) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // -1L is passed as the end bound, whereas SportHistoryQuery passes a real end time.
        List list = RecentSportModel.SportListHelper.INSTANCE.getSportsBetween(this.$day, -1L, this.$repository.getDao());
        ConcurrentHashMap<Long, List<Task>> cache = WeightCache.cache;
        // put takes (value, key, map); the boxed $day is the key, and the store happens before the
        // list is returned, so a later lookup under that key gets this list.
        WeightCache.<List<?>>put(list, Long.valueOf(this.$day), WeightCache.sportCache);
        return list;
    }
}
