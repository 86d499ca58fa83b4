/*
 * Coroutine body run inside a CoroutineScope that hands a successful result's data to the view
 * model. invoke makes a fresh copy that keeps the same result and sink, runs invokeSuspend once,
 * and returns Unit. SuccessCollector starts it through withContext on the IO dispatcher, so
 * showData runs on that thread unless it switches threads itself.
 */
package ixlania;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SuccessDataAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * This must be a BaseResult.Success whose data is a List. invokeSuspend casts to both, and any
     * other value throws ClassCastException.
     */
    public final BaseResult result;
    public final IxlaNiaViewModel sink;

    public SuccessDataAction(BaseResult baseResult, Continuation continuation, IxlaNiaViewModel feedsViewAction) {
        super(2, continuation);
        result = baseResult;
        sink = feedsViewAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same result and sink. The scope argument is ignored.
        return new SuccessDataAction(result, continuation, sink);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        SuccessDataAction action = (SuccessDataAction) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the data is read or the sink is touched.
        ResultKt.throwOnFailure(obj);
        Object data = ((BaseResult.Success) result).getData();
        // Raw List cast: a null data value passes through as null, and a non-List value throws.
        List moreData = (List) data;
        // Passes the list together with a fixed true flag. Each run delivers exactly one call to
        // the sink.
        sink.showData(moreData, true);
        return Unit.INSTANCE;
    }
}
