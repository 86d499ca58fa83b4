/*
 * Runs on a successful BaseResult: reads its data as a Boolean and launches FaqEmitCoroutine in
 * the stored scope with that flag and the CreatorViewModel. It returns right after the launch, so
 * the withContext call in FaqResultCollector does not wait for the emit.
 */
package app.creator;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FaqResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final CoroutineScope scope;
    public final CreatorViewModel viewModel;

    public FaqResultHandler(BaseResult result, Continuation completion, CoroutineScope scope, CreatorViewModel viewModel) {
        super(2, completion);
        this.result = result;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FaqResultHandler(result, completion, scope, viewModel);
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        return ((FaqResultHandler) create((CoroutineScope) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A result that is not Success, or data that is not a Boolean, throws ClassCastException;
        // null data throws NullPointerException.
        boolean isPublic = (boolean) ((BaseResult.Success) this.result).getData();
        // The launch uses the stored scope, not the one passed to invoke, which create ignores. So
        // the child is not tied to the IO context this body runs in.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaqEmitCoroutine(viewModel, isPublic));
        return Unit.INSTANCE;
    }
}
