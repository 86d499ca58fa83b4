/*
 * Suspend lambda run through withContext on the success path of ErrorResultCollector. It casts the
 * stored result to BaseResult.Success, reads its data as a List and passes an AppendSoundsJob for
 * the view model to CoroutineLauncher.launchInScopeFirst. create copies result and viewModel into
 * a fresh instance bound to the new continuation, and invoke runs that copy's body immediately.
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
import q9.CoroutineLauncher;
import kotlin.ResultKt;

public final class LoadListSuccessSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MusicMainViewModel viewModel;
   public final BaseResult result;

   public LoadListSuccessSuspend(BaseResult result, Continuation completion, MusicMainViewModel viewModel) {
      super(2, completion);
      this.result = result;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope argument is ignored; only result and viewModel carry over.
      return new LoadListSuccessSuspend(this.result, completion, this.viewModel);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LoadListSuccessSuspend lambda = (LoadListSuccessSuspend)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(value);
      // Only a Success may be stored here: any other BaseResult, or a payload that is not a List,
      // throws ClassCastException.
      List data = (List)((BaseResult.Success)this.result).getData();
      MusicMainViewModel viewModel = this.viewModel;
      CoroutineLauncher.launchInScopeFirst(viewModel, new AppendSoundsJob(viewModel, data, null));
      return Unit.INSTANCE;
   }
}
