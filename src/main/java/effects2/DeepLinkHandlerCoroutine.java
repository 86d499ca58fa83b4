/*
 * A two-argument suspend lambda bound to a DeepLinkActivity that launches a
 * DeepLinkLaunchedCoroutine in the scope it is started in. create copies the lambda with that
 * scope stored in key, invoke builds the copy and runs it at once, and invokeSuspend performs the
 * launch.
 */
package effects2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.activities.deeplink.DeepLinkActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DeepLinkHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object key;
   public final DeepLinkActivity activity;

   public DeepLinkHandlerCoroutine(DeepLinkActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   /**
    * The value passed here must be the CoroutineScope; invokeSuspend casts key back to one, so any
    * other type fails there.
    */
   public final Continuation create(Object value, Continuation completion) {
      DeepLinkHandlerCoroutine coroutine = new DeepLinkHandlerCoroutine(this.activity, completion);
      coroutine.key = value;
      return coroutine;
   }

   public final Object invoke(Object scope, Object completion) {
      DeepLinkHandlerCoroutine coroutine = (DeepLinkHandlerCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // Runs the fresh copy rather than this instance and returns Unit whatever the body did; the
      // launched child keeps running on its own.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed result before launching anything.
      ResultKt.throwOnFailure($result);
      // Launches with an empty context and default start, so the child inherits the scope's
      // context and is scheduled at once; this body returns without waiting for it.
      BuildersKt.launch((CoroutineScope)this.key, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeepLinkLaunchedCoroutine(this.activity, null));
      return Unit.INSTANCE;
   }
}
