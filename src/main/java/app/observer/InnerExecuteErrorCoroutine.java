package app.observer;

import hk.a0_2;
import nj.i_2;
import qj.d_2;
import s8.CoroutineUtils;
import sj.e_2;
import sj.h_2;
import yj.p_2;

@e_2(
   c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.CommonTaskExecutor$innerExe$3",
   f = "CommonTaskExecutor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InnerExecuteErrorCoroutine extends h_2 implements p_2 {
   public final Throwable $error;
   public final Callback<Object> $listener;

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((InnerExecuteErrorCoroutine) (Object) create((a0_2) value, (d_2) completion)).invokeSuspend(i_2.a);
   }

   @Override
   public final d_2<i_2> create(Object value, d_2<?> completion) {
      InnerExecuteErrorCoroutine coroutine = new InnerExecuteErrorCoroutine(this.$listener, this.$error, (d_2) completion);
      return (d_2<i_2>) (d_2) coroutine;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineUtils.checkResult($result);
      Callback<Object> listener = this.$listener;
      if (listener != null) {
         listener.onError(this.$error);
      }

      return i_2.a;
   }

   public InnerExecuteErrorCoroutine(Callback<Object> listener, Throwable error, d_2<? super InnerExecuteErrorCoroutine> completion) {
      super(2, (d_2) completion);
      this.$listener = listener;
      this.$error = error;
   }
}
