/*
 * Suspend block that ResultCollector runs through withContext on the IO dispatcher. It takes the
 * data of a BaseResult.Success as a List and launches a BackPressCallback with it and the view
 * model in the stored scope, then returns Unit at once without waiting for the launched job.
 */
package app.pages;
import app.profile.flow.ProfileFollowViewModel;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SuccessDataHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoroutineScope scope;
    /**
     * Must be a BaseResult.Success whose data is a List; invokeSuspend casts to both types and
     * throws ClassCastException otherwise.
     */
    public final BaseResult result;
    public final ProfileFollowViewModel target;

    public SuccessDataHandler(BaseResult baseResult, Continuation continuation, CoroutineScope coroutineScope, ProfileFollowViewModel creatorsAction) {
        super(2, continuation);
        this.result = baseResult;
        this.scope = coroutineScope;
        this.target = creatorsAction;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The scope argument from withContext is ignored, and only the stored result, scope and
        // view model are copied.
        return new SuccessDataHandler(result, continuation, scope, target);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The body runs at once on the new copy, and its result is returned to withContext.
        return ((SuccessDataHandler) 
                create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before the data is read.
        ResultKt.throwOnFailure(obj);
        // With EmptyCoroutineContext the launched job uses the stored scope's context, not the IO
        // context of this block, and it keeps running in that scope after this block returns.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackPressCallback(target, 
                (List) ((BaseResult.Success) result).getData(), null));
        return Unit.INSTANCE;
    }
}
