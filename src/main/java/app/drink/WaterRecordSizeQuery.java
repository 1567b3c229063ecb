/*
 * Counts the records between the calendar time derived from now and the same point one day later,
 * by calling findBetween on the store from WaterRecordRepository. It has no suspension point, so
 * invokeSuspend runs straight through and returns the count as a boxed Integer.
 */
package app.drink;

import android.content.Context;

import app.coroutines.CoroutineUtils;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterRecordRepository;

import kotlinx.coroutines.CoroutineScope;

import java.util.Calendar;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.water.WaterRecordSetRecord$queryWaterRecordSize$2", f = "WaterRecordSetRecord.kt", l = {}, m = "invokeSuspend")
public final class WaterRecordSizeQuery extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final WaterRecordSetRecord setRecord;

    public WaterRecordSizeQuery(WaterRecordSetRecord setRecord, Context context, Continuation<? super WaterRecordSizeQuery> continuation) {
        super(2, (Continuation) continuation);
        this.setRecord = setRecord;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaterRecordSizeQuery) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WaterRecordSizeQuery(this.setRecord, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        CoroutineUtils.throwOnFailure(obj);
        // The start of the window is whatever toCalendar yields for the current time in
        // milliseconds.
        Calendar cal = WaterRecordSetRecord.toCalendar(System.currentTimeMillis());
        long start = cal.getTimeInMillis();
        // Field 6 is Calendar.DAY_OF_YEAR, so this moves the calendar exactly one day ahead.
        // Calendar rolls into the next year when needed, for example 31 December becomes 1
        // January.
        cal.add(6, 1);
        long end = cal.getTimeInMillis();
        try {
            RecordStore settingDao = WaterRecordRepository.provider.getInstance(this.context).settingDao();
            i = settingDao.findBetween(start, end).size();
        } catch (Throwable th) {
            i = 0;
        }
        return i;
    }
}
