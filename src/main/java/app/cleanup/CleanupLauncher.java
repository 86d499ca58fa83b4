/*
 * A coroutine body that launches a new CleanupContinuation for the same owner in the scope it was
 * given. The launch uses no extra context and the default start. It returns Unit without waiting,
 * so the posting work runs as a separate child coroutine of that scope.
 */
package app.cleanup;


import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CleanupLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CreatorViewHolder owner;

    public CleanupLauncher(CreatorViewHolder owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CleanupLauncher cleanupLauncher = new CleanupLauncher(this.owner, continuation);
        cleanupLauncher.scope = obj;
        return cleanupLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // As in CleanupContinuation, invoke makes a scope-bound copy and runs its body directly.
        CleanupLauncher cleanupLauncher = (CleanupLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cleanupLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The null completion is unused, because launch calls create on this lambda with its own
        // continuation and runs that copy.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanupContinuation(this.owner, null));
        return Unit.INSTANCE;
    }
}
