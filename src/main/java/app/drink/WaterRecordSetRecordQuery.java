package app.drink;

import android.content.Context;

import coroutines.CoroutineUtils;

import hk.a0_2;
import hk.n0_2;

import nj.i_2;

import qj.d_2;

import rj.a_2;

import sj.e_2;
import sj.h_2;

import strings.StringDecoder;

import yj.p_2;

@e_2(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.water.WaterRecordSetRecord$query$2", f = "WaterRecordSetRecord.kt", l = {30}, m = "invokeSuspend")
public final class WaterRecordSetRecordQuery extends h_2 implements p_2 {

    public final Context context;
    public int label;
    public final ChartPoint setRecord;

    public WaterRecordSetRecordQuery(ChartPoint setRecord, Context context, d_2<? super WaterRecordSetRecordQuery> continuation) {
        super(2, (d_2) continuation);
        this.setRecord = setRecord;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaterRecordSetRecordQuery) (Object) create((a0_2) obj, (d_2) obj2)).invokeSuspend(i_2.a);
    }

    @Override
    public final d_2<i_2> create(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new WaterRecordSetRecordQuery(this.setRecord, this.context, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        Object coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            this.label = 1;
            ChartPoint unused = ChartPoint.INSTANCE;
            invokeSuspend = CoroutineUtils.withContext(this, n0_2.b_3, new WaterRecordSizeQuery(this.setRecord, this.context, (d_2<? super WaterRecordSizeQuery>) null));
            if (invokeSuspend == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            CoroutineUtils.throwOnFailure(obj);
            invokeSuspend = obj;
        } else {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        return invokeSuspend;
    }
}
