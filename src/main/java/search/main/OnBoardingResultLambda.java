/*
 * Body run through withContext that takes the data of a Success result as a List and sets it as
 * the value of the view model's recommended keywords flow. create makes a new instance with the
 * same result and owner and ignores the scope, which the body never reads.
 */
package search.main;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OnBoardingResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final io.ixteto.core.data.model.BaseResult result;
    public final SearchMainViewModel owner;

    public OnBoardingResultLambda(io.ixteto.core.data.model.BaseResult baseResult, Continuation continuation, SearchMainViewModel searchMainViewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.owner = searchMainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OnBoardingResultLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnBoardingResultLambda(this.result, continuation, this.owner);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast holds because the collector builds this lambda only in its Success branch; a
        // result of any other type would throw ClassCastException.
        List list = (List) ((io.ixteto.core.data.model.BaseResult.Success) this.result).getData();
        this.owner.getRecommendedKeywordsFlow().setValue(list);
        return Unit.INSTANCE;
    }
}
