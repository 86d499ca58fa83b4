/*
 * Runs as a coroutine body that takes the view holder's pending HlsSegmentSource, if there is one,
 * and calls download(null) on it. LaunchDisposeCoroutine starts it through launch and passes in
 * the scope, which create stores in L$0. Any Throwable from that call is caught and kept as a
 * failure value, so the coroutine finishes with Unit instead of rethrowing.
 */
package app.feed7;

import app.hls.HlsSegmentSource;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class DisposeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final FeedItemViewHolder this$0;

    public DisposeCoroutine(FeedItemViewHolder feedItemViewHolder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = feedItemViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DisposeCoroutine disposeCoroutine = new DisposeCoroutine(this.this$0, continuation);
        // Each run gets a fresh instance, and the builder's scope is kept here because
        // invokeSuspend reads it back from L$0.
        disposeCoroutine.L$0 = value;
        return disposeCoroutine;
    }

    @Override // ww.Function2
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object continuation) {
        return ((DisposeCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        FeedItemViewHolder feedItemViewHolder = this.this$0;
        java.lang.Object objCreateFailure = null;
        try {
            HlsSegmentSource pendingCallback = feedItemViewHolder.getPendingCallback();
            // A null pending callback skips the call and leaves the outcome null.
            if (pendingCallback != null) {
                pendingCallback.download(null);
                objCreateFailure = unit;
            }
        } catch (Throwable th) {
            // Catching Throwable stops a failing download(null) from propagating out of the
            // coroutine to the launching scope.
            objCreateFailure = ResultKt.createFailure(th);
        }
        /* Left out: R8's read of the outcome's failure (kw.m_2, no class of the tree), whose value is discarded.
        kw.m_2.a(objCreateFailure);
        */
        return unit;
    }
}
