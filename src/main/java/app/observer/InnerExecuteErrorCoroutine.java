/*
 * Suspend lambda that reports a stored Throwable to a Callback's onError when it is run in a
 * coroutine scope. It has no suspension points, so invokeSuspend runs once to completion and needs
 * no label.
 */
package app.observer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.CoroutineUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.CommonTaskExecutor$innerExe$3",
   f = "CommonTaskExecutor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InnerExecuteErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Throwable $error;
   public final Callback<Object> $listener;

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((InnerExecuteErrorCoroutine) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The copy keeps listener and error; the scope argument is not stored because the body never
      // uses it.
      InnerExecuteErrorCoroutine coroutine = new InnerExecuteErrorCoroutine(this.$listener, this.$error, (Continuation) completion);
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineUtils.checkResult($result);
      Callback<Object> listener = this.$listener;
      // A null listener makes this a no-op that still completes with Unit.
      if (listener != null) {
         listener.onError(this.$error);
      }

      return Unit.INSTANCE;
   }

   public InnerExecuteErrorCoroutine(Callback<Object> listener, Throwable error, Continuation<? super InnerExecuteErrorCoroutine> completion) {
      // Arity 2 matches the scope and continuation arguments that invoke receives.
      super(2, (Continuation) completion);
      this.$listener = listener;
      this.$error = error;
   }
}
