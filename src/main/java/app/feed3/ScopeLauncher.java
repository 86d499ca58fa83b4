/*
 * Suspend lambda that takes a CoroutineScope and starts a single FlowCollectorJob for the owner
 * fragment inside it. It returns without waiting for that job.
 */
package app.feed3;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope stored by create. invokeSuspend reads it back as a CoroutineScope.
     */
    public Object scope;
    public final BaseProfileFragment owner;

    public ScopeLauncher(BaseProfileFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation builds a fresh lambda bound to the same owner, so the original instance
        // only serves as a template.
        ScopeLauncher lambda = new ScopeLauncher(owner, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeLauncher lambda = (ScopeLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        BaseProfileFragment baseProfileFragment = owner;
        // Empty context and default start make the job inherit the scope's context and start right
        // away. Its lifetime is tied to the scope, so cancelling the scope stops it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectorJob(baseProfileFragment, null));
        return Unit.INSTANCE;
    }
}
