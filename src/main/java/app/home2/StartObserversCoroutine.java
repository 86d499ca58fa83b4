/*
 * Starts the following tab's observers in a given scope: create keeps the value as the scope, and
 * invokeSuspend launches FlowCollectJob, LoadingStateCollector and SecondaryStateCollector in it
 * with the owning fragment, returning Unit as soon as all three are scheduled.
 */
package app.home2;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StartObserversCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Filled by create from the invoke argument; invokeSuspend casts it back to CoroutineScope.
   */
  public Object scope;
  public final FollowingFragment owner;

  public StartObserversCoroutine(FollowingFragment owner, Continuation completion) {
    super(2, completion);
    this.owner = owner;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    StartObserversCoroutine coroutine = new StartObserversCoroutine(this.owner, completion);
    coroutine.scope = value;
    return coroutine;
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // p1 must be a CoroutineScope; anything else fails the cast.
    return ((StartObserversCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    CoroutineScope cs = (CoroutineScope) this.scope;
    // The collectors start in this order but none waits for another, and cancelling cs cancels all
    // of them.
    BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectJob(this.owner, null));
    BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(this.owner, null));
    /* Left out: the feed list's collector (FeedStateCollector -> ItemsFlowCollector kind 0); the pages reach that step
       through FeedFragment's StateCollector.
    BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedStateCollector(this.owner, null));
    */
    BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryStateCollector(this.owner, null));
    return Unit.INSTANCE;
  }
}
