/*
 * Collects BaseResult values and routes each by kind: a Failure passes its exception to the error
 * handler, a Success is handed to HandleSuccessLambda on the IO dispatcher, and other results are
 * ignored. The success path is the only one that can suspend.
 */
package app.apply;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;


public final class ResultCollector implements FlowCollector {
    public final CoroutineScope $scope;
    public final Function1 $showErrorHandler;
    public final ApplyOfficialViewModel this$0;

    public ResultCollector(ShowErrorReference showErrorReference, CoroutineScope coroutineScope, ApplyOfficialViewModel applyOfficialViewModel) {
        this.$showErrorHandler = showErrorReference;
        this.$scope = coroutineScope;
        this.this$0 = applyOfficialViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult = (BaseResult) obj;
        // Failure is checked first, so it is handled synchronously without any context switch.
        boolean z = baseResult instanceof BaseResult.Failure;
        Unit unit = Unit.INSTANCE;
        if (z) {
            // The handler is invoked directly on the collecting coroutine with the failure's
            // exception.
            this.$showErrorHandler.invoke(((BaseResult.Failure) baseResult).getException());
        } else if (baseResult instanceof BaseResult.Success) {
            // withContext runs HandleSuccessLambda on the IO dispatcher and waits for that block,
            // not for the job it launches.
            Object r = BuildersKt.withContext(Dispatchers.getIO(), new HandleSuccessLambda(baseResult, (Continuation) null, this.$scope, this.this$0), continuation);
            // If the switch suspended, the marker must go back to the caller so the flow machinery
            // resumes emit later.
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        } else {
            // Any other result, such as SuccessNoData, triggers no action and emit just returns
            // Unit.
            boolean isNoData = baseResult instanceof BaseResult.SuccessNoData;
        }
        return unit;
    }
}
