/*
 * Suspend lambda that submits a List to the adapter held by the fragment's navigator. create
 * stores the list in data on a fresh copy tied to the fragment. invoke casts the erased argument
 * to List and runs that copy. invokeSuspend passes data to submitList with a null callback.
 */
package app.sound2;

import app.music.category.SoundListAdapter;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SubmitRecordsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Held as Object and cast back in invokeSuspend; a non-List argument already fails the cast in
    * invoke.
    */
   public Object data;
   public final MusicMainFragment fragment;

   public SubmitRecordsSuspend(MusicMainFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object data, Continuation completion) {
      SubmitRecordsSuspend lambda = new SubmitRecordsSuspend(this.fragment, completion);
      lambda.data = data;
      return lambda;
   }

   @Override
   public final Object invoke(Object list, Object completion) {
      SubmitRecordsSuspend lambda = (SubmitRecordsSuspend)this.create((List)list, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List list = (List)this.data;
      // The adapter is looked up through getValue on each run rather than stored on this lambda.
      this.fragment.navigator.getValue().submitList(list, null);
      return Unit.INSTANCE;
   }
}
