/*
 * Collects BaseResult values for a ProfileFollowViewModel. A Failure sends its ResponseException
 * to target.onLoadError. A Success runs a SuccessListHandler on the IO dispatcher, and that
 * handler launches list work in the stored scope with owner. SuccessNoData and any other value
 * cause no action. emit returns Unit, except when withContext suspends, in which case it passes
 * the suspension marker back so the caller can be resumed later.
 */
package app.pages;
import app.profile.flow.ProfileFollowViewModel;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class FailureResultCollector 
        implements FlowCollector {
    /**
     * target receives load errors, while owner is handed only to the success path; the two may be
     * the same view model.
     */
    public final ProfileFollowViewModel target;
    public final CoroutineScope scope;
    public final ProfileFollowViewModel owner;

    public FailureResultCollector(
            ProfileFollowViewModel creatorsAction, 
            CoroutineScope coroutineScope, 
            ProfileFollowViewModel listener) {
        this.target = creatorsAction;
        this.scope = coroutineScope;
        this.owner = listener;
    }

    public final Object emit(Object value, Continuation continuation) {
        Object status;
        // Throws ClassCastException for any emitted value that is not a BaseResult.
        BaseResult baseResult = (BaseResult)value;
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure)baseResult).getException();
            this.target.onLoadError(exception);
            status = Unit.INSTANCE;
        } else {
            Object finalStatus;
            boolean isSuccess = baseResult instanceof BaseResult.Success;
            if (isSuccess) {
                CoroutineContext context = Dispatchers.getIO();
                SuccessListHandler actionHandler = new SuccessListHandler(
                        baseResult, 
                        null, 
                        this.scope, 
                        this.owner
                );
                // withContext runs the handler on the IO dispatcher and resumes the caller's
                // continuation when the handler finishes, so results are handled in order.
                finalStatus = BuildersKt.withContext(context, (Function2)actionHandler, continuation);
                // The suspension marker must be returned unchanged to follow the suspend protocol;
                // any other value means the block finished at once and becomes Unit.
                if (finalStatus != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    status = Unit.INSTANCE;
                } else {
                    status = finalStatus;
                }
            } else {
                boolean isSuccessNoData = baseResult instanceof BaseResult.SuccessNoData;
                // SuccessNoData and any other BaseResult subtype end here without touching the
                // view model.
                status = Unit.INSTANCE;
            }
        }
        return status;
    }
}
