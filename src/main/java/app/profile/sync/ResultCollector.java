/*
 * Reacts to each BaseResult a flow emits for the other-profile view model. A Failure sends its
 * ResponseException to the error callback. A Success is handed to StringEventDispatcher on the IO
 * dispatcher, and the collector suspends until that finishes.
 */
package app.profile.sync;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final OtherProfileViewModel owner;
    /**
     * Stored as a plain Function1, so the callback is called through invoke with the exception as
     * its one argument.
     */
    public final kotlin.jvm.functions.Function1 onError;

    public ResultCollector(final FailureCallback onError, final OtherProfileViewModel owner) {
        super();
        this.onError = onError;
        this.owner = owner;
    }

    @Override
    public final Object emit(final Object o, final kotlin.coroutines.Continuation completion) {
        final BaseResult value = (BaseResult) o;
        if (value instanceof BaseResult.Failure) {
            final ResponseException exception = ((BaseResult.Failure) value).getException();
            this.onError.invoke(exception);
        } else if (value instanceof BaseResult.Success) {
            // Moves the handling of a Success off the caller's thread onto the IO dispatcher, with
            // the owner passed along.
            final Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new StringEventDispatcher(value, null, this.owner), completion);
            // When withContext suspends, the marker must be returned so the flow waits for the IO
            // work before it emits again.
            if (withContext == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
        } else {
            final boolean noData = value instanceof BaseResult.SuccessNoData;
        }
        // A Failure, a completed Success and any other result type all end here with Unit.
        return Unit.INSTANCE;
    }
}
