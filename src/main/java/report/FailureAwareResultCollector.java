/*
 * Routes each BaseResult from a flow. A failure's exception goes straight to callback. A success
 * hands its data to SuccessFlagContinuation on the IO dispatcher, together with host and tag. Any
 * other result, SuccessNoData included, is consumed with no effect.
 */
package report;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

public final class FailureAwareResultCollector implements FlowCollector {

    public final Function1 callback;
    public final ReportViewModel host;
    public final String tag;

    public FailureAwareResultCollector(ReportFunctionAdapter reportFunctionAdapter, ReportViewModel reportViewModel, String str) {
        this.callback = reportFunctionAdapter;
        this.host = reportViewModel;
        this.tag = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult2 = (BaseResult) obj;
        if (baseResult2 instanceof BaseResult.Failure) {
            // Runs on the collecting coroutine, with no dispatcher switch.
            this.callback.invoke(((BaseResult.Failure) baseResult2).getException());
        } else if (baseResult2 instanceof BaseResult.Success) {
            Object obj2 = Dispatchers.getIO();
            SuccessFlagContinuation block = new SuccessFlagContinuation(baseResult2, null, this.host, this.tag);
            // withContext suspends this emit until the block ends. The block only launches work in
            // the view model's scope, so emit resumes without waiting for that work.
            Object obj3 = BuildersKt.withContext((kotlin.coroutines.CoroutineContext) obj2, block, continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Passing the suspension marker up lets the flow resume this collector once
            // withContext finishes; otherwise emit completes with Unit.
            if (obj3 == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (!(baseResult2 instanceof BaseResult.SuccessNoData)) {
        }
        return Unit.INSTANCE;
    }
}
