/*
 * Coroutine body that starts three collectors as separate child coroutines of the scope it is
 * invoked with. invoke stores that scope through create, and invokeSuspend then launches
 * AlbumFlowCollector, MediaFlowCollector and LoadingStateCollector, each given the same fragment.
 */
package gallery.picker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class LaunchJobsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * This field is set only by create, so invokeSuspend depends on running through invoke or
    * create; an instance made with the constructor alone has a null scope.
    */
   public Object scope;
   public final GalleryPickerFragment fragment;

   public LaunchJobsContinuation(GalleryPickerFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      LaunchJobsContinuation continuation = new LaunchJobsContinuation(this.fragment, completion);
      continuation.scope = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LaunchJobsContinuation continuation = (LaunchJobsContinuation) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      ResultKt.throwOnFailure(state);
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      GalleryPickerFragment fragment = this.fragment;
      // All three coroutines launch in the same scope with the default start mode, so they run
      // concurrently, this body returns without waiting for them, and they are cancelled along
      // with that scope.
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumFlowCollector(fragment, null));
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaFlowCollector(fragment, null));
      BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(fragment, null));
      return Unit.INSTANCE;
   }
}
