/*
 * Collects BaseResult values for a ProfileFollowViewModel. A Failure sets isLoggedIn and
 * isLoadingMore and calls showFollowRequests. A Success runs a SuccessDataHandler on the IO
 * dispatcher, and that handler launches work with the data in the stored scope. Any other result
 * just returns Unit.
 */
package app.pages;
import app.profile.flow.ProfileFollowViewModel;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ResultCollector implements FlowCollector {
    public final ProfileFollowViewModel target;
    public final CoroutineScope scope;

    public ResultCollector(ProfileFollowViewModel creatorsAction, CoroutineScope coroutineScope) {
        this.target = creatorsAction;
        this.scope = coroutineScope;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Throws ClassCastException for any emitted value that is not a BaseResult.
        BaseResult baseResult2 = (BaseResult) value;
        if (baseResult2 instanceof BaseResult.Failure) {
            ((BaseResult.Failure) baseResult2).getException();
            target.isLoggedIn = true;
            target.isLoadingMore = true;
            target.showFollowRequests();
        } else if (baseResult2 instanceof BaseResult.Success) {
            Object r = BuildersKt.withContext(Dispatchers.getIO(), new SuccessDataHandler(baseResult2, null, scope, target), 
                    continuation);
            // The suspension marker is passed back so the caller can be resumed after the IO
            // block; any other value means the block finished at once and Unit is returned.
            return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
        } else if (baseResult2 instanceof BaseResult.SuccessNoData) {
            // SuccessNoData ends here without touching the view model, the same as any unmatched
            // subtype below.
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
