/*
 * Completion hook for a Unit flow that turns one of two FollowFeedViewModel flags off, with kind
 * choosing which. invoke ignores both the collector and the throwable, so it acts the same whether
 * or not a throwable is given, and it builds a new instance with the same kind instead of calling
 * create.
 */
package app.home2;

import q9.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class RetrySuspend extends SuspendLambda implements Function3<FlowCollector<? super Unit>, Throwable, Continuation<? super Unit>, Object> {
   // 0 launches RefreshStateUpdate, any other value LoadingStateUpdate
   public final int kind;
   public final FollowFeedViewModel viewModel;

   public RetrySuspend(int kind, FollowFeedViewModel viewModel, Continuation $completion) {
      super(3, $completion);
       this.kind = kind;
       this.viewModel = viewModel;
   }

   public final Object invoke(FlowCollector<? super Unit> $this$onCompletion, Throwable it, Continuation<? super Unit> $completion) {
      return (new RetrySuspend(this.kind, this.viewModel, $completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       ResultKt.throwOnFailure($result);
       // Example: kind 0 launches RefreshStateUpdate with false, matching RefreshSuspend's true;
       // kind 1, or any other value, launches LoadingStateUpdate with false, matching
       // ShowLoadingUpdate's true.
       switch (this.kind) {
         case 0:
            CoroutineLauncher.launch(this.viewModel, new RefreshStateUpdate(this.viewModel, false, null));
            return Unit.INSTANCE;
         default:
            CoroutineLauncher.launch(this.viewModel, new LoadingStateUpdate(this.viewModel, false, null));
            return Unit.INSTANCE;
      }
   }
}
