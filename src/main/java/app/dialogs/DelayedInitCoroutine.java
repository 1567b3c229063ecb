package app.dialogs;

import strings.StringDecoder;

// DelayedInitCoroutine - calls the dialog after a 500 ms delay
@sj.e_2(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.dialog.WhyNeedPermissionsNotifyDialog$initView$4$1", f = "WhyNeedPermissionsNotifyDialog.kt", l = {59}, m = "invokeSuspend")
public final class DelayedInitCoroutine extends sj.h_2 implements yj.p_2 {
    public final CalorieGoalDialog dialog;
    public int label;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedInitCoroutine) (Object) create((hk.a0_2) scope, (qj.d_2) continuation)).invokeSuspend(nj.i_2.a);
    }

    public DelayedInitCoroutine(CalorieGoalDialog dialog, qj.d_2<? super DelayedInitCoroutine> continuation) {
        super(2, (qj.d_2) continuation);
        this.dialog = dialog;
    }

    @Override
    public final qj.d_2<nj.i_2> create(Object value, qj.d_2<?> continuation) {
        return (qj.d_2<nj.i_2>) (qj.d_2) new DelayedInitCoroutine(dialog, (qj.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rj.a_2 singletons = rj.a_2.COROUTINE_SUSPENDED;
        
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            s8.a_2.t0($result);
        } else {
            s8.a_2.t0($result);
            label = 1;
            Object delayResult = hk.j0_2.a(500L, this);
            if (delayResult == singletons) {
                return singletons;
            }
        }
        
        dialog.maybeSendConfigBroadcast();
        return nj.i_2.a;
    }
}
