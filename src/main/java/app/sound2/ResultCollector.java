/*
 * Flow collector that routes each BaseResult by subtype. A Failure's ResponseException goes
 * straight to viewModel.handleError. A Success runs LoadSuccessSuspend with owner on the IO
 * dispatcher. SuccessNoData or anything else is dropped with Unit.
 */
package app.sound2;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
   public final MusicMainViewModel viewModel;
   public final MusicMainViewModel owner;

   public ResultCollector(MusicMainViewModel viewModel, MusicMainViewModel owner) {
      this.viewModel = viewModel;
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      BaseResult result = (BaseResult)value;
      Unit unit;
      // Failure is checked first; a value that is not a BaseResult fails the cast above.
      if(result instanceof BaseResult.Failure) {
         ResponseException exception = ((BaseResult.Failure)result).getException();
         this.viewModel.handleError(exception);
         unit = Unit.INSTANCE;
      } else if(result instanceof BaseResult.Success) {
         // switches context for the success block and may suspend
         Object outcome = BuildersKt.withContext(Dispatchers.getIO(), new LoadSuccessSuspend(result, null, this.owner), completion);
         // If withContext suspended, its marker must be returned as is so the caller resumes later
         // through completion.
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
