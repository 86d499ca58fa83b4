/*
 * Handles each BaseResult of a flow. A Failure's exception goes to callback, and a Success goes to
 * SuccessDataContinuation, which runs on Dispatchers.IO with host and tag. Other results,
 * SuccessNoData included, end with Unit and no effect.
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

public final class ResultEmitter implements FlowCollector {

    public final Function1 callback;
    public final ReportViewModel host;
    public final String tag;

    public ResultEmitter(ReportFunctionAdapter reportFunctionAdapter, ReportViewModel reportViewModel, String str) {
        this.callback = reportFunctionAdapter;
        this.host = reportViewModel;
        this.tag = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseResult baseResult2 = (BaseResult) obj;
        if (baseResult2 instanceof BaseResult.Failure) {
            // The callback is invoked synchronously in the collector's own context, so a throw
            // from it propagates out of emit.
            this.callback.invoke(((BaseResult.Failure) baseResult2).getException());
        } else if (baseResult2 instanceof BaseResult.Success) {
            Object obj2 = Dispatchers.getIO();
            // emit waits on withContext only until the continuation has launched its follow-up in
            // the view model's scope, not until that follow-up ends.
            Object obj3 = BuildersKt.withContext((kotlin.coroutines.CoroutineContext) obj2, new SuccessDataContinuation(baseResult2, null, this.host, this.tag), continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The suspension marker must be returned unchanged so the flow machinery can resume
            // this emit.
            if (obj3 == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (!(baseResult2 instanceof BaseResult.SuccessNoData)) {
        }
        return Unit.INSTANCE;
    }
}
