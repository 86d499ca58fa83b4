/*
 * Flow collector that routes each BaseResult of a profile search. Failure exceptions go to the
 * handler's handleError, Success results go to PageLoadContinuation on the IO dispatcher, and
 * SuccessNoData reports an empty result with emptyMessage. Any other result kind is ignored, and
 * emit returns Unit.
 */
package app.profile.search;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileSearchCollector implements FlowCollector {
   public final ProfileSearchViewModel callback;
   public final String emptyMessage;
   public final ProfileSearchViewModel handler;
   public final String tag;

   /**
    * Errors go to handler and results go to callback; the two are held as separate references even
    * though both are ProfileSearchViewModel.
    */
   public ProfileSearchCollector(ProfileSearchViewModel handler, ProfileSearchViewModel callback, String emptyMessage, String tag) {
      this.handler = handler;
      this.callback = callback;
      this.emptyMessage = emptyMessage;
      this.tag = tag;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      BaseResult result = (BaseResult) value;
      boolean failed = result instanceof BaseResult.Failure;
      Object outcome = Unit.INSTANCE;
      if (failed) {
         ResponseException exception = ((BaseResult.Failure) result).getException();
         this.handler.handleError(exception);
      } else {
         if (result instanceof BaseResult.Success) {
            // Because tag is passed as the continuation's message, an empty Success list is
            // reported with the tag, whereas SuccessNoData below uses emptyMessage.
            Object suspended = BuildersKt.withContext(Dispatchers.getIO(), new PageLoadContinuation(result, null, this.callback, this.tag), continuation);
            // Propagating the suspension marker lets the caller resume emit after the IO work
            // completes.
            if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return suspended;
            }

            return outcome;
         }

         if (result instanceof BaseResult.SuccessNoData) {
            this.callback.onEmptyResult(this.emptyMessage);
            return outcome;
         }
      }

      return outcome;
   }
}
