/*
 * Suspend lambda over a FlowCollector that shows a loading row while paging. If the view model's
 * pageIndex is not 1, recommendState gets a one-item list holding LoadMoreState(TRUE); on page 1
 * nothing changes. create builds a copy bound to the new continuation and invoke runs it
 * immediately.
 */
package app.sound2;

import app.music.category.LoadMoreState;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ShowLoadingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MusicMainViewModel viewModel;

   public ShowLoadingSuspend(MusicMainViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowLoadingSuspend(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      ShowLoadingSuspend lambda = (ShowLoadingSuspend)this.create((FlowCollector)collector, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MusicMainViewModel viewModel = this.viewModel;
      // the loading row is only shown past the first page
      if(viewModel.pageIndex != 1) {
         // setValue receives a new list holding only the loading item, so for pageIndex 2 the
         // state becomes exactly that one entry; pageIndex 0 or negative also takes this path.
         ArrayList list = new ArrayList(1);
         list.add(new LoadMoreState(Boolean.TRUE));
         viewModel.recommendState.setValue(list);
         return Unit.INSTANCE;
      } else {
         return Unit.INSTANCE;
      }
   }
}
