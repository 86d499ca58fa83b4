/*
 * Flow collector that routes each emitted BaseResult by subtype. A Failure has its
 * ResponseException wrapped in a HandleLoadError for viewModel and passed to
 * CoroutineLauncher.launchInScopeFirst. A Success runs LoadListSuccessSuspend with owner on the IO
 * dispatcher. SuccessNoData and any other value are dropped with Unit.
 */
package app.sound2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import q9.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

public final class ErrorResultCollector implements FlowCollector {
   public final MusicMainViewModel viewModel;
   /**
    * Failures go to viewModel while the success block gets owner; the two fields are set
    * independently by the constructor.
    */
   public final MusicMainViewModel owner;

   public ErrorResultCollector(MusicMainViewModel viewModel, MusicMainViewModel owner) {
      this.viewModel = viewModel;
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      // A value that is not a BaseResult throws ClassCastException here.
      BaseResult result = (BaseResult)value;
      Unit unit;
      if(result instanceof BaseResult.Failure) {
         ResponseException exception = ((BaseResult.Failure)result).getException();
         MusicMainViewModel target = this.viewModel;
         CoroutineLauncher.launchInScopeFirst(target, new HandleLoadError(target, exception, null));
         unit = Unit.INSTANCE;
      } else if(result instanceof BaseResult.Success) {
         // switches context for the success block and may suspend
         Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new LoadListSuccessSuspend(result, null, this.owner), completion);
         // The suspension marker must be returned unchanged so the caller is resumed later through
         // completion.
         if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
         }

         unit = Unit.INSTANCE;
      } else {
         // SuccessNoData and unknown subtypes end the same way; the early return only skips the
         // shared tail.
         if(result instanceof BaseResult.SuccessNoData) {
            unit = Unit.INSTANCE;
            return unit;
         }

         unit = Unit.INSTANCE;
      }

      return unit;
   }
}
