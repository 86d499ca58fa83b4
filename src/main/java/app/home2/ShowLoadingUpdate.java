/*
 * Start hook for a Boolean flow that turns the FollowFeedViewModel's loading state on;
 * RetrySuspend with a nonzero kind launches the matching update with false. create keeps only the
 * view model and drops the collector, and invoke runs the copy right away.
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
 * Launches LoadingStateUpdate with true on the view model.
 */
public final class ShowLoadingUpdate extends SuspendLambda implements Function2<FlowCollector<? super Boolean>, Continuation<? super Unit>, Object> {
   public final FollowFeedViewModel viewModel;

   public ShowLoadingUpdate(FollowFeedViewModel viewModel, Continuation $completion) {
      super(2, $completion);
       this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation<?> $completion) {
      return new ShowLoadingUpdate(this.viewModel, $completion);
   }

   public final Object invoke(FlowCollector<? super Boolean> $this$onStart, Continuation<? super Unit> $completion) {
      return ((ShowLoadingUpdate)this.create($this$onStart, $completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
       FollowFeedViewModel vm = this.viewModel;
       // Launched through CoroutineLauncher rather than run inline, so the block returns Unit at
       // once and the flow goes on without waiting for the state update.
       CoroutineLauncher.launch(vm, new LoadingStateUpdate(vm, true, null));
      return Unit.INSTANCE;
   }
}
