/*
 * Suspend lambda run on the IO dispatcher from ResultCollector's success branch. It reads the List
 * payload of the stored Success result and writes it into the view model's playingSoundState.
 * create clones result and viewModel onto the new continuation, and invoke executes the clone's
 * body at once.
 */
package app.sound2;

import io.ixteto.core.data.model.BaseResult;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LoadSuccessSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MusicMainViewModel viewModel;
   public final BaseResult result;

   public LoadSuccessSuspend(BaseResult result, Continuation completion, MusicMainViewModel viewModel) {
      super(2, completion);
      this.result = result;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is not kept.
      return new LoadSuccessSuspend(this.result, completion, this.viewModel);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LoadSuccessSuspend lambda = (LoadSuccessSuspend)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(value);
      // The cast assumes a Success whose data is a List; ResultCollector only builds this lambda
      // in that branch.
      List data = (List)((BaseResult.Success)this.result).getData();
      this.viewModel.playingSoundState.setValue(data);
      return Unit.INSTANCE;
   }
}
