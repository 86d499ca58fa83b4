/*
 * Handles the success path for ResultCollector. Run through withContext on the IO dispatcher, it
 * unwraps the Boolean data of the captured result and launches SetLoadingCoroutine in the view
 * model's viewModelScope with host, tag and that value. The fields are fixed at construction and
 * create copies them, so each run sees the same result.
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

public final class SuccessDataHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read as BaseResult.Success with Boolean data. A Failure or non-Boolean data throws
     * ClassCastException inside invokeSuspend, and null data throws NullPointerException on
     * unboxing.
     */
    public final BaseResult result;
    public final ReportViewModel host;
    public final String tag;

    public SuccessDataHandler(BaseResult baseResult, Continuation continuation, ReportViewModel reportViewModel, String str) {
        super(2, continuation);
        this.result = baseResult;
        this.host = reportViewModel;
        this.tag = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuccessDataHandler(this.result, continuation, this.host, this.tag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed as receiver is only cast here; create drops it.
        SuccessDataHandler successDataHandler = (SuccessDataHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        successDataHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean booleanValue = ((Boolean) ((BaseResult.Success) this.result).getData()).booleanValue();
        // The launch is not awaited, so invokeSuspend returns Unit at once without waiting for
        // SetLoadingCoroutine. That coroutine lives as long as viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetLoadingCoroutine(this.host, this.tag, booleanValue, null));
        return Unit.INSTANCE;
    }
}
