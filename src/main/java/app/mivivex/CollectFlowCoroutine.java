/*
 * Suspend lambda that, run in a CoroutineScope, launches a child coroutine running
 * CollectLikeStateSuspend for the stored MiviVexFragment and returns without waiting for it.
 * create builds a fresh instance with the same fragment and stores the scope argument in L$0;
 * invoke chains create and invokeSuspend, which reads that scope back to launch in.
 */
package app.mivivex;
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

public final class CollectFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back, so create must run
     * before the body.
     */
    public Object L$0;
    public final MiviVexFragment host;

    public CollectFlowCoroutine(MiviVexFragment miviVexFragment, Continuation continuation) {
        super(2, continuation);
        this.host = miviVexFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectFlowCoroutine collectFlowCoroutine = new CollectFlowCoroutine(this.host, continuation);
        collectFlowCoroutine.L$0 = obj;
        return collectFlowCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CollectFlowCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The launched Job is not kept, so the child stops only when it finishes or its scope is
        // cancelled.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectLikeStateSuspend(this.host, null));
        return Unit.INSTANCE;
    }
}
