/*
 * Suspend lambda that runs a task and a block inside the coroutine scope it is started with, by
 * handing both to CoroutineUtils.runTask. invoke makes a fresh copy through create, which carries
 * over task and block and stores the scope, and then starts the state machine in invokeSuspend.
 * The label field records where a resumed call continues.
 */
package app.observer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.CoroutineUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.CommonTaskExecutor$executeWithScope$1",
   f = "CommonTaskExecutor.kt",
   l = {15},
   m = "invokeSuspend"
)
public final class ExecuteWithScopeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final Function1<Continuation<Object>, Object> $block;
   public final Callback<Object> $task;
   public int label;

   @Override
   public final Object invoke(Object value, Object completion) {
      // Each invoke builds a new instance, so one lambda can be started many times without the
      // runs sharing label or scope.
      return ((ExecuteWithScopeCoroutine) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ExecuteWithScopeCoroutine coroutine = new ExecuteWithScopeCoroutine(this.$task, this.$block, (Continuation) completion);
      coroutine.scope = value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         CoroutineUtils.checkResult($result);
         CoroutineScope scope = (CoroutineScope) this.scope;
         CoroutineUtils instance = CoroutineUtils.INSTANCE;
         // label is set to 1 before runTask is called so that, if runTask suspends, the resumed
         // invokeSuspend lands in case 1 instead of starting the task again.
         this.label = 1;
         if (CoroutineUtils.runTask(instance, scope, this.$task, this.$block, this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         CoroutineUtils.checkResult($result);
         break;
      default:
         // Any other label means the lambda was resumed after it had already finished, and that is
         // rejected.
         throw new IllegalStateException(StringDecoder.decode("", ""));
      }

      return Unit.INSTANCE;
   }

   public ExecuteWithScopeCoroutine(Callback<Object> task, Function1<? super Continuation<Object>, ? extends Object> block, Continuation<? super ExecuteWithScopeCoroutine> completion) {
      // Arity 2 matches Function2, which takes the scope and the continuation.
      super(2, (Continuation) completion);
      this.$task = task;
      this.$block = (Function1<Continuation<Object>, Object>) (Function1) block;
   }
}
