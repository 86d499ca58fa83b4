/*
 * Suspend lambda taking a page number and reporting it to the fragment's cache model. invoke boxes
 * the int, create unboxes it into pageIndex on a fresh copy bound to the same fragment, and
 * invokeSuspend passes that index to updateTotal. For page 3, create stores 3 and updateTotal(3)
 * is called.
 */
package app.sound2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.loadmore.ScrollPageTrigger;
import kotlin.ResultKt;

public final class LoadPageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MusicMainFragment fragment;
   /**
    * Only meaningful on copies made by create; the template instance keeps 0.
    */
   public int pageIndex;

   public LoadPageSuspend(MusicMainFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object page, Continuation completion) {
      LoadPageSuspend lambda = new LoadPageSuspend(this.fragment, completion);
      // Any Number is accepted and narrowed by intValue, so a Double 3.7 becomes page 3.
      lambda.pageIndex = ((Number)page).intValue();
      return lambda;
   }

   @Override
   public final Object invoke(Object page, Object completion) {
      int index = ((Number)page).intValue();
      Continuation continuation = (Continuation)completion;
      LoadPageSuspend lambda = (LoadPageSuspend)this.create(Integer.valueOf(index), continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      int index = this.pageIndex;
      this.fragment.cacheModel.getValue().updateTotal(index);
      return Unit.INSTANCE;
   }
}
