/*
 * Coroutine body that moves the daily record-count lookup onto the IO dispatcher and returns its
 * result to the caller. The label field drives a two-state machine. In state 0 it starts
 * WaterRecordSizeQuery through CoroutineUtils.withContext and returns COROUTINE_SUSPENDED if that
 * call suspends. When resumed in state 1, it checks the incoming value for failure and hands it
 * back as the result.
 */
package app.drink;

import android.content.Context;

import app.coroutines.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import strings.StringDecoder;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.water.WaterRecordSetRecord$query$2", f = "WaterRecordSetRecord.kt", l = {30}, m = "invokeSuspend")
public final class WaterRecordSetRecordQuery extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    // Resume state: 0 before the first run and 1 once withContext has been started. Any other
    // value is rejected in invokeSuspend.
    public int label;
    public final WaterRecordSetRecord setRecord;

    public WaterRecordSetRecordQuery(WaterRecordSetRecord setRecord, Context context, Continuation<? super WaterRecordSetRecordQuery> continuation) {
        super(2, (Continuation) continuation);
        this.setRecord = setRecord;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it, so every call starts
        // with label at 0.
        return ((WaterRecordSetRecordQuery) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WaterRecordSetRecordQuery(this.setRecord, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            // The label is advanced before the call. If withContext suspends, the later resume
            // then lands in the i == 1 branch instead of starting the work again.
            this.label = 1;
            WaterRecordSetRecord unused = WaterRecordSetRecord.INSTANCE;
            // If withContext completes without suspending, its value falls through and is returned
            // directly from this same call.
            invokeSuspend = CoroutineUtils.withContext(this, Dispatchers.getIO(), new WaterRecordSizeQuery(this.setRecord, this.context, (Continuation<? super WaterRecordSizeQuery>) null));
            if (invokeSuspend == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            CoroutineUtils.throwOnFailure(obj);
            invokeSuspend = obj;
        } else {
            // Any resume with a label other than 0 or 1 is rejected with an exception.
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        return invokeSuspend;
    }
}
