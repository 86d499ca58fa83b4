/*
 * Coroutine body that, once run in a scope, starts two independent child coroutines for a
 * DeleteFragment: one that collects through DeleteFragmentStateCollector and one run by
 * DeleteFragmentEventCollector. create stores the scope and invokeSuspend reads it back, so the
 * body works only on an instance built by create. It returns Unit right after both launches
 * without waiting for them, and the two children then run concurrently under the caller's scope.
 */
package app.deleteaccount;

import io.ixteto.ui.fragments.setting.account.delete.DeleteFragment;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeleteFragmentLaunchLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Holds the CoroutineScope passed to create; it stays null on an instance made directly by the
    * constructor.
    */
   public Object scope;
   public final DeleteFragment fragment;

   public DeleteFragmentLaunchLambda(DeleteFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      DeleteFragmentLaunchLambda instance = new DeleteFragmentLaunchLambda(fragment, completion);
      instance.scope = value;
      return instance;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call builds a fresh instance through create, so concurrent invocations for the same
      // fragment never share a stored scope. The body runs once with Unit as its resumed value,
      // and the call returns Unit.
      DeleteFragmentLaunchLambda instance = (DeleteFragmentLaunchLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
      Unit unit = Unit.INSTANCE;
      instance.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      DeleteFragment fragment = this.fragment;
      // Starts both fragment collectors in the given scope
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteFragmentStateCollector(fragment).collect(continuation));
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFragmentEventCollector(fragment, null));
      return Unit.INSTANCE;
   }
}
