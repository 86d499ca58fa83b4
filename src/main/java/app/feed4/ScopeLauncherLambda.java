/*
 * Two-argument suspend lambda that, given a CoroutineScope, starts a ViewModelFlowCollector for
 * the stored fragment in that scope. invoke goes through create, which builds a copy holding the
 * scope, and then runs that copy's invokeSuspend. It launches the child coroutine with an empty
 * context and default start, and it returns Unit without waiting for the child.
 */
package app.feed4;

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

public final class ScopeLauncherLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StickerFragment fragment;

    /**
     * Set only by create, so invokeSuspend expects to run on an instance made there.
     */
    public Object scope;

    public ScopeLauncherLambda(StickerFragment stickerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = stickerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScopeLauncherLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any launch takes place.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        StickerFragment stickerFragment = this.fragment;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelFlowCollector(stickerFragment, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScopeLauncherLambda scopeLauncherLambda = new ScopeLauncherLambda(this.fragment, continuation);
        scopeLauncherLambda.scope = value;
        return scopeLauncherLambda;
    }
}
