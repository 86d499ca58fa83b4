/*
 * Finishes the success path of FailureAwareResultCollector. Running under withContext on the IO
 * dispatcher, it takes the captured result's Boolean data and launches ReportFlagEmitter in the
 * view model's viewModelScope with host and tag. create rebuilds the lambda from the same three
 * fields and ignores the scope receiver.
 */
package report;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class SuccessFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Expected to be a BaseResult.Success holding a Boolean. Otherwise the casts below throw
     * ClassCastException, and null data throws NullPointerException when unboxed.
     */
    public final BaseResult result;
    public final ReportViewModel host;
    public final String tag;

    public SuccessFlagContinuation(BaseResult baseResult, Continuation continuation, ReportViewModel alertViewModel, String str) {
        super(2, continuation);
        this.result = baseResult;
        this.host = alertViewModel;
        this.tag = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuccessFlagContinuation(this.result, continuation, this.host, this.tag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke drops the suspend result and returns Unit, which is enough because the body never
        // suspends.
        SuccessFlagContinuation successDataContinuation = (SuccessFlagContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        successDataContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean booleanValue = ((Boolean) ((BaseResult.Success) this.result).getData()).booleanValue();
        // ReportFlagEmitter is not awaited, so the IO block ends at once. The emitter's lifetime
        // follows viewModelScope instead of the collector that started this.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportFlagEmitter(this.host, this.tag, booleanValue, null));
        return Unit.INSTANCE;
    }
}
