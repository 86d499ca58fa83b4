/*
 * A suspend lambda that, given a CoroutineScope, launches a DisposeCoroutine for the same
 * FeedItemViewHolder in that scope and then returns Unit at once. create copies the scope into L$0
 * of a new instance, invoke builds and runs that instance, and invokeSuspend reads L$0 to start
 * the child.
 */
package app.feed7;

import kotlin.Unit;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchDisposeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final FeedItemViewHolder this$0;

    public LaunchDisposeCoroutine(FeedItemViewHolder feedItemViewHolder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = feedItemViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchDisposeCoroutine launchDisposeCoroutine = new LaunchDisposeCoroutine(this.this$0, continuation);
        launchDisposeCoroutine.L$0 = value;
        return launchDisposeCoroutine;
    }

    @Override // ww.Function2
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object continuation) {
        return ((LaunchDisposeCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the child inherits the scope's context, and
        // CoroutineStart.DEFAULT schedules it right away. This lambda does not wait for the
        // dispose to finish.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisposeCoroutine(this.this$0, null));
        return Unit.INSTANCE;
    }
}
