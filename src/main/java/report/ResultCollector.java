/*
 * Splits each BaseResult from a flow into two paths. A Failure's exception is passed to callback.
 * A Success is processed by SuccessDataHandler on Dispatchers.IO with host and tag. SuccessNoData
 * and any other result fall through to Unit without effect.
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

public final class ResultCollector implements FlowCollector {

    public final Function1 callback;
    public final ReportViewModel host;
    public final String tag;

    public ResultCollector(ReportFunctionAdapter reportFunctionAdapter, ReportViewModel reportViewModel, String str) {
        this.callback = reportFunctionAdapter;
        this.host = reportViewModel;
        this.tag = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A null element matches none of the checks and is ignored. An element that is not a
        // BaseResult fails this cast.
        BaseResult baseResult2 = (BaseResult) obj;
        if (baseResult2 instanceof BaseResult.Failure) {
            this.callback.invoke(((BaseResult.Failure) baseResult2).getException());
        } else if (baseResult2 instanceof BaseResult.Success) {
            Object obj2 = Dispatchers.getIO();
            SuccessDataHandler successDataHandler = new SuccessDataHandler(baseResult2, null, this.host, this.tag);
            // The handler reads the success data as a Boolean, so a Success carrying any other
            // type fails inside withContext, and that failure surfaces from emit.
            Object obj3 = BuildersKt.withContext((kotlin.coroutines.CoroutineContext) obj2, successDataHandler, continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // When withContext suspends, the marker is returned so the caller resumes later. A
            // block that finished at once yields Unit below.
            if (obj3 == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (!(baseResult2 instanceof BaseResult.SuccessNoData)) {
        }
        return Unit.INSTANCE;
    }
}
