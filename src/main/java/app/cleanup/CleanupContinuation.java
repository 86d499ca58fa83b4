/*
 * A coroutine body that posts a LoadErrorPolicy task, built from the owner and 26, to the owner's
 * TaskHandler. create copies the lambda and binds the given scope. invoke runs the copy at once by
 * calling invokeSuspend directly, and invokeSuspend never suspends. With no handler set, nothing
 * is posted. A throwable from posting becomes a failure value that is handed to runtime.Result.a
 * and is not rethrown.
 */
package app.cleanup;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import app.runnable.LoadErrorPolicy;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import tasks.TaskHandler;

public final class CleanupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CreatorViewHolder owner;

    public CleanupContinuation(CreatorViewHolder owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CleanupContinuation cleanupContinuation = new CleanupContinuation(this.owner, continuation);
        cleanupContinuation.scope = obj;
        return cleanupContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create binds the scope to a fresh copy, so this instance can be invoked more than once.
        CleanupContinuation cleanupContinuation = (CleanupContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cleanupContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CreatorViewHolder creatorViewHolder = this.owner;
        Object result;
        // Posts a task to the owner's handler, if one is set; a failure is caught as a result.
        try {
            // The handler is read once into a local, so the null check and the post use the same
            // reference.
            TaskHandler taskHandler = creatorViewHolder.taskHandler;
            if (taskHandler != null) {
                taskHandler.post(new LoadErrorPolicy(creatorViewHolder, 26));
                result = unit;
            } else {
                result = null;
            }
        } catch (Throwable th2) {
            // Catching here keeps a posting failure from cancelling the coroutine; it becomes a
            // Result failure instead.
            result = ResultKt.createFailure(th2);
        }
        runtime.Result.a(result);
        return unit;
    }
}
