/*
 * Suspend lambda over a Boolean: run with true it dispatches Refresh.INSTANCE to the
 * MiviVexFragment's view model holder, and with false it does nothing. invoke unboxes the
 * argument, create reboxes it into a new instance's flag field, and invokeSuspend reads that flag,
 * completing without suspending.
 */
package app.mivivex;

import app.feed.action.Refresh;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshOnFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create from the Boolean argument; a non-Boolean argument fails with
     * ClassCastException and a null one with NullPointerException.
     */
    public boolean flag;
    public final MiviVexFragment host;

    public RefreshOnFlagCoroutine(MiviVexFragment miviVexFragment, Continuation continuation) {
        super(2, continuation);
        this.host = miviVexFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RefreshOnFlagCoroutine refreshOnFlagCoroutine = new RefreshOnFlagCoroutine(this.host, continuation);
        refreshOnFlagCoroutine.flag = ((Boolean) obj).booleanValue();
        return refreshOnFlagCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((RefreshOnFlagCoroutine) create(Boolean.valueOf(booleanValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.flag) {
            this.host.getViewModelHolder().dispatch(Refresh.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
