/*
 * Passes a successful result's payload to a callback as a coroutine body, built by
 * ProfileResultCollector and run through withContext on the main dispatcher. create makes a copy
 * with the same result and callback, bound to the given completion, and ignores the scope
 * argument. invokeSuspend unwraps the data and calls the callback once.
 */
package app.profile3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    /**
     * Must be a BaseResult.Success; the cast in invokeSuspend throws ClassCastException otherwise.
     */
    public final BaseResult result;

    public InvokeSuccessCoroutine(BaseResult baseResult, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
        this.result = baseResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = this.action;
        // The scope argument is not stored since the body has no use for it.
        InvokeSuccessCoroutine supportButtonTextStyleChanged = new InvokeSuccessCoroutine(this.result, function1, continuation);
        return supportButtonTextStyleChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeSuccessCoroutine invokeSuccessCoroutine = (InvokeSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invokeSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the callback is reached.
        ResultKt.throwOnFailure(obj);
        Object obj2 = ((BaseResult.Success) result).getData();
        Function1 function1 = action;
        // The callback's return value is ignored; the body always ends with Unit.
        function1.invoke(obj2);
        return unit;
    }
}
