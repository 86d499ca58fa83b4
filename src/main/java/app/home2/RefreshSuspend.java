/*
 * Hook that takes a Unit FlowCollector as receiver and asks the FollowFeedViewModel to mark
 * refreshing as begun. create keeps only the view model and drops the collector, and invoke runs
 * the copy immediately.
 */
package app.home2;

import q9.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

/**
 * Launches RefreshStateUpdate with true on the view model.
 */
public final class RefreshSuspend extends SuspendLambda implements Function2<FlowCollector<? super Unit>, Continuation<? super Unit>, Object> {
   public final FollowFeedViewModel viewModel;

   public RefreshSuspend(FollowFeedViewModel viewModel, Continuation $completion) {
      super(2, $completion);
       this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation<?> $completion) {
      return new RefreshSuspend(this.viewModel, $completion);
   }

   public final Object invoke(FlowCollector<? super Unit> $this$onStart, Continuation<? super Unit> $completion) {
      return ((RefreshSuspend)this.create($this$onStart, $completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       ResultKt.throwOnFailure($result);
       FollowFeedViewModel vm = this.viewModel;
       // The update runs in a separate coroutine started through CoroutineLauncher, so this block
       // returns Unit without waiting for the state change; RetrySuspend with kind 0 launches the
       // same update with false.
       CoroutineLauncher.launch(vm, new RefreshStateUpdate(vm, true, null));
       return Unit.INSTANCE;
   }
}
