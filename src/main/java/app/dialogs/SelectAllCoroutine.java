package app.dialogs;

import android.widget.EditText;

import strings.StringDecoder;

// SelectAllCoroutine - coroutine to select all text in editText after delay
@sj.e_2(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.dialog.Calorie24HSelectTimeDialog$selAll$1", f = "Calorie24HSelectTimeDialog.kt", l = {195}, m = "invokeSuspend")
public final class SelectAllCoroutine extends sj.h_2 implements yj.p_2 {
    public final EditText editText;
    public int label;

    public SelectAllCoroutine(EditText editText, qj.d_2<? super SelectAllCoroutine> continuation) {
        super(2, (qj.d_2) continuation);
        this.editText = editText;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectAllCoroutine) (Object) create((hk.a0_2) scope, (qj.d_2) continuation)).invokeSuspend(nj.i_2.a);
    }

    @Override
    public final qj.d_2<nj.i_2> create(Object value, qj.d_2<?> continuation) {
        SelectAllCoroutine coroutine = new SelectAllCoroutine(editText, (qj.d_2) continuation);
        return (qj.d_2<nj.i_2>) (qj.d_2) coroutine;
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
            Object delayResult = hk.j0_2.a(150L, this);
            if (delayResult == singletons) {
                return singletons;
            }
        }
        
        if (editText != null) {
            editText.selectAll();
        }
        
        return nj.i_2.a;
    }
}
