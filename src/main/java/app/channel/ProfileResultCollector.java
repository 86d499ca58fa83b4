/*
 * A flow collector that turns each emitted BaseResult into the resumption of one of two waiting
 * continuations. A success is handed off to ProfileSuccessHandler, which runs on the IO dispatcher
 * and resumes the success continuation with the profile. A failure is logged, and the failure
 * continuation is resumed with the exception. Any other result type is ignored.
 */
package app.channel;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class ProfileResultCollector implements FlowCollector {
       /**
        * Resumed with a failed Result when a Failure arrives.
        */
       public final CancellableContinuation failureContinuation;
       /**
        * Passed to the success handler, which resumes it with the loaded profile.
        */
       public final CancellableContinuation successContinuation;

       public ProfileResultCollector(CancellableContinuation failureContinuation,
                                     CancellableContinuation successContinuation) {
              this.failureContinuation = failureContinuation;
              this.successContinuation = successContinuation;
       }

       @Override
       public final Object emit(Object value, Continuation continuation) {
              BaseResult baseResult = (BaseResult) value;

              if (baseResult instanceof BaseResult.Success) {
                     // withContext suspends emit until the handler finishes on the IO dispatcher,
                     // so the flow does not send its next value before then.
                     Object loadProfile = BuildersKt.withContext(Dispatchers.getIO(),
                         new ProfileSuccessHandler(baseResult, (Continuation) null, this.successContinuation), continuation);
                     // The suspension marker must be returned unchanged so that the coroutine
                     // machinery can resume emit later.
                     if (loadProfile == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return loadProfile;
                     }
                     return Unit.INSTANCE;
              } else if (baseResult instanceof BaseResult.Failure) {
                     Throwable error = ((BaseResult.Failure) baseResult).getException();
                     Timber.d("onFailed getProfileInfo: " + error.getMessage());

                     // Wraps the throwable so resumeWith delivers it as an exception to the
                     // waiting caller.
                     Object result = ResultKt.createFailure(error);
                     this.failureContinuation.resumeWith(result);
                     return Unit.INSTANCE;
              } else if (baseResult instanceof BaseResult.SuccessNoData) {
                     return Unit.INSTANCE;
              } else {
                     return Unit.INSTANCE;
              }
       }
}
