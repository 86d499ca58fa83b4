/*
 * FlowCollector that applies each BaseResult to a ProfileViewModel. A Failure's ResponseException
 * goes to handleException on this$0. A Success runs ApplyCandidateCoroutine on the IO dispatcher
 * against this$1 to publish the candidate. Any other result returns Unit with no effect.
 */
package app.profile.actions;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Dispatchers;

public final class ResultHandler implements FlowCollector {
    public final ProfileViewModel this$0;
    /**
     * this$0 receives failures and this$1 receives successes. The constructor may be given the
     * same view model for both.
     */
    public final ProfileViewModel this$1;

    public ResultHandler(ProfileViewModel profileViewModel, ProfileViewModel profileViewModel2) {
        this.this$0 = profileViewModel;
        this.this$1 = profileViewModel2;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) result).getException();
            this$0.handleException(exception);
        } else if (result instanceof BaseResult.Success) {
            Object r = BuildersKt.withContext(Dispatchers.getIO(), new ApplyCandidateCoroutine(result, null, this$1), completion);
            // Returning the suspension marker lets the collecting flow suspend until the candidate
            // has been stored.
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        } else {
            boolean isNoData = result instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
