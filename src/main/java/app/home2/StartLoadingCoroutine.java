/*
 * Starts the home fragment's background jobs in a given scope: create records the scope passed as
 * value, and invokeSuspend launches CollectEventsLambda, BoosterStateObserver and PlayerStateJob
 * there, each with the owner, and returns Unit without waiting for any of them.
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

public final class StartLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Set only by create; invokeSuspend on an instance made by the constructor alone would find null
   * here.
   */
  public Object scope;
  public final HomeFragment2 owner;

  public StartLoadingCoroutine(HomeFragment2 owner, Continuation completion) {
    super(2, completion);
    this.owner = owner;
  }

  @Override public final Continuation create(Object value, Continuation completion) {
    StartLoadingCoroutine coroutine = new StartLoadingCoroutine(this.owner, completion);
    coroutine.scope = value;
    return coroutine;
  }

  @Override public final Object invoke(Object p1, Object p2) {
    // A p1 that is not a CoroutineScope fails this cast before any job starts.
    return ((StartLoadingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    CoroutineScope cs = (CoroutineScope) this.scope;
    // Each launch only schedules its job, so the three run side by side in cs, outlive this call
    // and are cancelled with cs.
    BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectEventsLambda(this.owner, null));
    BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoosterStateObserver(this.owner, null));
    BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerStateJob(this.owner, null));
    /* Left out: the settings job (app/home2/SettingsObserverJob.kt), whose collector ShowLoadingAdapter(HomeFragment2, 1) is left out
       too (its other kinds name fragments the tree lacks) and whose settingsFlow no view model holds.
    BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsObserverJob(this.owner, null));
    */
    return Unit.INSTANCE;
  }
}
