/*
 * Two-argument suspend body, taking a scope and a continuation, that passes the captured list of
 * Measurement days and the DayCalorieCache to a StartGetFoodSportInfo work object. It starts that
 * work through AsyncUtils.run with the caller's Callback and then returns Unit at once. create and
 * invoke rebuild the instance for a new continuation and run the body. The body never suspends, so
 * any computed result reaches the caller only through the callback.
 */
package app.model2;

import app.coroutines.CoroutineUtils;
import app.model.Measurement;
import app.observer.AsyncUtils;
import app.observer.Callback;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.DayCalorieModel$fillDayIntakeValue$1", f="DayCalorieModel.kt", l={}, m="invokeSuspend")
public final class FillDayIntakeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public FillDayIntakeTask(DayCalorieCache<Object> dayCalorieCache, Callback<Unit> callback, List<Measurement> list, Continuation<? super FillDayIntakeTask> continuation) {
        super(2, (Continuation) continuation);
        this.model = dayCalorieCache;
        this.callback = callback;
        this.days = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FillDayIntakeTask(this.model, this.callback, this.days, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope is cast to CoroutineScope before being passed on, so an argument of any other type
        // throws ClassCastException even though create ignores it.
        return ((FillDayIntakeTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        DayCalorieCache<Measurement> instance = DayCalorieCache.instance;
        AsyncUtils.run(this.callback, new StartGetFoodSportInfo(this.days, this.model, null));
        return Unit.INSTANCE;
    }

    // Captured inputs; create hands these same references to each new instance, so the days list
    // is shared with the caller rather than copied.
    public final DayCalorieCache<Object> model;
    public final Callback<Unit> callback;
    public final List<Measurement> days;


}
