/*
 * A suspend lambda run with a CoroutineScope receiver that starts FeedStateCollector for its
 * captured FeedFragment as a child of that scope. It does not wait for that child to finish.
 * create stores the scope argument on the new instance and invokeSuspend later reads it, so create
 * must run first. invoke performs both steps in that order.
 */
package app.feed6;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set only by create, and null on an instance built directly through the constructor.
     */
    public Object scope;
    public final FeedFragment viewModel;

    public ScopeLauncher(FeedFragment feedFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = feedFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        FeedFragment feedFragment = this.viewModel;
        ScopeLauncher scopeLauncher = new ScopeLauncher(feedFragment, continuation);
        scopeLauncher.scope = obj;
        return scopeLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeLauncher scopeLauncher = (ScopeLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scopeLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        FeedFragment feedFragment = this.viewModel;
        // EmptyCoroutineContext adds nothing, so the child inherits the scope's context. DEFAULT
        // start schedules it immediately, and this body returns while the collector keeps running
        // inside the scope.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedStateCollector(feedFragment, null));
        return Unit.INSTANCE;

    }
}
