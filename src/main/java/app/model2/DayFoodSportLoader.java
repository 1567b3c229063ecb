/*
 * Fills each Measurement in the day list with that day's burned and eaten totals. invokeSuspend is
 * a resumable coroutine body. On its first run it starts EatHistoryJob and SportHistoryJob
 * together in the receiving scope over [startMillis, endMillis). It then suspends first on the
 * sport result and then on the eat result. Between suspensions it keeps the pending eat Deferred,
 * and later the sport list, in L$0. Once both lists are in, it groups records per day by timestamp
 * and writes the sums into the Measurement objects in place, returning Unit.
 */
package app.model2;

import app.model.Measurement;
import app.model.SessionRecord;
import app.model.Task;
import app.model.Workout;
import strings.StringDecoder;
import app.util2.CalendarUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$startGetFoodSportInfo$1$1", f = "DayCalorieModel.kt", l = {203, 205}, m = "invokeSuspend")
public final class DayFoodSportLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point for invokeSuspend: 0 starts the work, 1 resumes with the sport list, 2 resumes
    // with the eat list; any other value throws IllegalStateException.
    public int label;
    // Holds the CoroutineScope given to create on the first run, then the eat Deferred while the
    // sport result is awaited, then the sport list while the eat result is awaited.
    public Object L$0;
    // The same Measurement objects the caller passed; their speed and accuracy fields are
    // overwritten, and no new list is built.
    public final List<Measurement> $days;
    public final DayCalorieCache<Object> $model;
    // The window is start-inclusive and end-exclusive; StartGetFoodSportInfo passes the start of
    // the earliest day and one past the end of the latest day.
    public final long $startMillis;
    public final long $endMillis;

    public DayFoodSportLoader(List<Measurement> $days2, DayCalorieCache<Object> $model2, long $startMillis2, long $endMillis2, Continuation<? super DayFoodSportLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$days = $days2;
        this.$model = $model2;
        this.$startMillis = $startMillis2;
        this.$endMillis = $endMillis2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation runs on a fresh instance, so label always starts at 0; the scope
        // argument goes into L$0, where case 0 reads it.
        DayFoodSportLoader loader = new DayFoodSportLoader(this.$days, this.$model, this.$startMillis, this.$endMillis, (Continuation) continuation);
        loader.L$0 = obj;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DayFoodSportLoader) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons frame = CoroutineSingletons.COROUTINE_SUSPENDED;
        List<SessionRecord> sports;
        Object eats;
        // Both histories are started together; the sport result is awaited first, then the eat result.
        fetch:
        {
            Deferred eatDeferred;
            Object list;
            switch (this.label) {
                case 0: {
                    // Rethrows if the coroutine was resumed with a failure instead of a value.
                    kotlin.ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.L$0;
                    // Both jobs start with the default start mode before either is awaited, so the
                    // two queries can run at the same time.
                    eatDeferred = kotlinx.coroutines.BuildersKt.async(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EatHistoryJob(this.$startMillis, this.$endMillis, this.$model, null));
                    Deferred sportDeferred = kotlinx.coroutines.BuildersKt.async(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SportHistoryJob(this.$startMillis, this.$endMillis, this.$model, null));
                    this.L$0 = eatDeferred;
                    this.label = 1;
                    // If await suspends, this returns the suspension marker, and the coroutine
                    // re-enters at case 1 with the sport list in obj.
                    list = sportDeferred.await(this);
                    if (list == frame) {
                        return frame;
                    }
                    break;
                }
                case 1:
                    // The local eatDeferred does not survive a suspension, so it is read back from
                    // L$0, where case 0 stored it.
                    eatDeferred = (Deferred) this.L$0;
                    kotlin.ResultKt.throwOnFailure(obj);
                    list = obj;
                    break;
                case 2:
                    sports = (List) this.L$0;
                    kotlin.ResultKt.throwOnFailure(obj);
                    eats = obj;
                    break fetch;
                default:
                    throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            sports = (List) list;
            // From here on only the sport list is needed, so it replaces the Deferred in L$0
            // before the second suspension.
            this.L$0 = sports;
            this.label = 2;
            eats = eatDeferred.await(this);
            if (eats == frame) {
                return frame;
            }
        }
        List eatList = (List) eats;
        for (Measurement item : this.$days) {
            // Each day covers [startOfDay, endOfDay + 1). With the strict < below, a timestamp
            // exactly equal to endOfDay(endTime) still counts for that day.
            long startTime = CalendarUtils.startOfDay(item.endTime);
            long endTime = 1 + CalendarUtils.endOfDay(item.endTime);
            ArrayList<Task> curEats = new ArrayList<>();
            // Every day rescans the full eat and sport lists, so the work grows as days × records.
            // Eats are matched by Task.deadline.
            for (Object element : eatList) {
                long time = ((Task) element).deadline;
                if (startTime <= time && time < endTime) {
                    curEats.add((Task) element);
                }
            }
            ArrayList<SessionRecord> curRecid = new ArrayList<>();
            // Sports are matched by startedAt, not by when they ended.
            for (Object element : sports) {
                long startedAt = ((SessionRecord) element).startedAt;
                if (startTime <= startedAt && startedAt < endTime) {
                    curRecid.add((SessionRecord) element);
                }
            }
            double sum = 0.0d;
            double burnout = 0.0d;
            for (SessionRecord record : curRecid) {
                Workout workout = record.source;
                // A record with a null source contributes 0 to the burned total.
                burnout += workout != null ? workout.estimateValue(record.state) : 0.0d;
            }
            // speed receives the burned total and accuracy the eaten total, both narrowed from
            // double to float.
            item.speed = (float) burnout;
            for (Task task : curEats) {
                sum += (double) task.getBaseValue();
            }
            item.accuracy = (float) sum;
        }
        return Unit.INSTANCE;
    }
}
