/*
 * Collects BaseResult values from a flow: a Success hands the result, view model and tag to
 * UpdateCachedProfileJob on the IO dispatcher, while Failure, SuccessNoData and any other kind
 * return Unit without further work.
 */
package app.postfeed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResultFailureCollector implements FlowCollector {
   public final PostFeedViewModel handler;
   public final String tag;

   public ResultFailureCollector(PostFeedViewModel handler, String tag) {
      this.handler = handler;
      this.tag = tag;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      BaseResult result = (BaseResult) value;
      boolean failed = result instanceof BaseResult.Failure;
      Object outcome = Unit.INSTANCE;
      if (failed) {
         // Failures are ignored here
         ((BaseResult.Failure) result).getException();
      } else {
         if (!(result instanceof BaseResult.Success)) {
            if (result instanceof BaseResult.SuccessNoData) {
               return outcome;
            }

            return outcome;
         }

         // withContext runs the job on the IO dispatcher and suspends this emit until it finishes.
         Object suspended = BuildersKt.withContext(Dispatchers.getIO(), new UpdateCachedProfileJob(result, null, this.handler, this.tag), continuation);
         // Returning the suspension marker tells the caller that emit will resume later; any other
         // value means the job finished without suspending, so Unit is returned.
         if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return suspended;
         }
      }

      return outcome;
   }
}
