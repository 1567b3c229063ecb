package app.observer;

import hk.a0_2;
import nj.i_2;
import qj.d_2;
import rj.a_2;
import s8.CoroutineUtils;
import sj.e_2;
import sj.h_2;
import strings.StringDecoder;
import yj.l_2;
import yj.p_2;

@e_2(
   c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.CommonTaskExecutor$executeWithScope$1",
   f = "CommonTaskExecutor.kt",
   l = {15},
   m = "invokeSuspend"
)
public final class ExecuteWithScopeCoroutine extends h_2 implements p_2 {
   public Object scope;
   public final l_2<d_2<Object>, Object> $block;
   public final Callback<Object> $task;
   public int label;

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ExecuteWithScopeCoroutine) (Object) create((a0_2) value, (d_2) completion)).invokeSuspend(i_2.a);
   }

   @Override
   public final d_2<i_2> create(Object value, d_2<?> completion) {
      ExecuteWithScopeCoroutine coroutine = new ExecuteWithScopeCoroutine(this.$task, this.$block, (d_2) completion);
      coroutine.scope = value;
      return (d_2<i_2>) (d_2) coroutine;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         CoroutineUtils.checkResult($result);
         a0_2 scope = (a0_2) this.scope;
         CoroutineUtils instance = CoroutineUtils.INSTANCE;
         this.label = 1;
         if (CoroutineUtils.runTask(instance, scope, this.$task, this.$block, this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         CoroutineUtils.checkResult($result);
         break;
      default:
         throw new IllegalStateException(StringDecoder.decode("", ""));
      }

      return i_2.a;
   }

   public ExecuteWithScopeCoroutine(Callback<Object> task, l_2<? super d_2<Object>, ? extends Object> block, d_2<? super ExecuteWithScopeCoroutine> completion) {
      super(2, (d_2) completion);
      this.$task = task;
      this.$block = (l_2<d_2<Object>, Object>) (l_2) block;
   }
}
