/*
 * Routes each BaseResult from a flow to one of two callbacks. A Failure's ResponseException goes
 * to errorAction on the collecting thread. A Success is handed to DispatchSuccessCoroutine, run on
 * the main dispatcher, which calls successAction with the data.
 */
package app.profile3;
import kotlinx.coroutines.BuildersKt;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class CallbackResultCollector implements FlowCollector {
    /**
     * Both fields are ProfileActionHandler instances used as Function1; the first constructor
     * argument is the error path.
     */
    public final Function1 errorAction;
    public final Function1 successAction;

    public CallbackResultCollector(ProfileActionHandler profileActionHandler, ProfileActionHandler profileActionHandler2) {
        this.errorAction = profileActionHandler;
        this.successAction = profileActionHandler2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        if (baseResult instanceof BaseResult.Failure) {
            ResponseException exception = ((BaseResult.Failure) baseResult).getException();
            this.errorAction.invoke(exception);
        } else if (baseResult instanceof BaseResult.Success) {
            // withContext switches to the main dispatcher and may suspend; returning the
            // COROUTINE_SUSPENDED marker lets the caller resume emit later rather than treat it as
            // finished.
            Object objR = BuildersKt.withContext(Dispatchers.getMain(), new DispatchSuccessCoroutine(baseResult, this.successAction, null), continuation);
            if (objR == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objR;
            }
        } else {
            // SuccessNoData, any other subtype and null all fall through without calling either
            // callback.
            boolean noData = baseResult instanceof BaseResult.SuccessNoData;
        }
        return Unit.INSTANCE;
    }
}
