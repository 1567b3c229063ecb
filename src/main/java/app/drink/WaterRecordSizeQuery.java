package app.drink;

import android.content.Context;

import coroutines.CoroutineUtils;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterRecordRepository;

import hk.a0_2;

import java.util.Calendar;

import nj.i_2;

import qj.d_2;

import sj.e_2;
import sj.h_2;

import yj.p_2;

@e_2(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.water.WaterRecordSetRecord$queryWaterRecordSize$2", f = "WaterRecordSetRecord.kt", l = {}, m = "invokeSuspend")
public final class WaterRecordSizeQuery extends h_2 implements p_2 {

    public final Context context;
    public final ChartPoint setRecord;

    public WaterRecordSizeQuery(ChartPoint setRecord, Context context, d_2<? super WaterRecordSizeQuery> continuation) {
        super(2, (d_2) continuation);
        this.setRecord = setRecord;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaterRecordSizeQuery) (Object) create((a0_2) obj, (d_2) obj2)).invokeSuspend(i_2.a);
    }

    @Override
    public final d_2<i_2> create(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new WaterRecordSizeQuery(this.setRecord, this.context, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        CoroutineUtils.throwOnFailure(obj);
        Calendar cal = ChartPoint.toCalendar(System.currentTimeMillis());
        long start = cal.getTimeInMillis();
        cal.add(6, 1);
        long end = cal.getTimeInMillis();
        try {
            RecordStore settingDao = WaterRecordRepository.Provider.getInstance(this.context).settingDao();
            i = settingDao.findBetween(start, end).size();
        } catch (Throwable th) {
            i = 0;
        }
        return i;
    }
}
