/*
 * Suspend lambda that hands LevelViewModel one ApplyCreatorResult effect built from a flag fixed
 * at construction. ApplyCreatorSuspendLambda launches it with the unwrapped outcome; invoke
 * creates a copy and runs the body once, which does not suspend.
 */
package creator.level;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SubmitApplyCreatorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LevelViewModel viewModel;
    public final boolean isSuccess;

    public SubmitApplyCreatorSuspendLambda(LevelViewModel viewModel, boolean isSuccess, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.isSuccess = isSuccess;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies isSuccess into the new instance and ignores the incoming scope, so each run sends
        // the same flag.
        return new SubmitApplyCreatorSuspendLambda(this.viewModel, this.isSuccess, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SubmitApplyCreatorSuspendLambda lambda = (SubmitApplyCreatorSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // E.g. isSuccess true sends ApplyCreatorResult(isSuccess=true); a new object is built for
        // every run.
        this.viewModel.sendEffect(new ApplyCreatorResult(this.isSuccess));
        return Unit.INSTANCE;
    }
}
