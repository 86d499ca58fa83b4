/*
 * Suspend lambda run by ResultCollector under withContext on the IO dispatcher when a level info
 * result succeeds. It unwraps the LevelInfoEntity from the stored BaseResult.Success and launches
 * LevelRestrictionEmit with it in the stored scope, then returns Unit without suspending.
 */
package creator.level;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.level.LevelInfoEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ApplyCreatorSuccessSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final CoroutineScope scope;
    public final LevelViewModel viewModel;

    public ApplyCreatorSuccessSuspendLambda(BaseResult baseResult, Continuation continuation, CoroutineScope coroutineScope, LevelViewModel viewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.scope = coroutineScope;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope passed to invoke is dropped here; the copy keeps the scope given at
        // construction.
        return new ApplyCreatorSuccessSuspendLambda(this.result, continuation, this.scope, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ApplyCreatorSuccessSuspendLambda lambda = (ApplyCreatorSuccessSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Casts assume a Success holding a LevelInfoEntity; ResultCollector builds this lambda
        // only for Success, and a payload of another type throws ClassCastException.
        LevelInfoEntity data = (LevelInfoEntity) ((BaseResult.Success) this.result).getData();
        // Launching in the stored scope rather than the withContext block's own scope means
        // withContext does not wait for LevelRestrictionEmit to finish.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelRestrictionEmit(this.viewModel, data, null));
        return Unit.INSTANCE;
    }
}
