/*
 * Suspend lambda that receives a CoroutineScope, launches an EffectCollector for the fragment in
 * that scope, and returns without waiting for it. create stores the scope in result, and invoke
 * makes a fresh job through create before running it. invokeSuspend therefore needs result to have
 * been filled by create.
 */
package bottomsheet;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SessionStopJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final BaseBindingBottomSheetFragment fragment;

    public SessionStopJob(BaseBindingBottomSheetFragment baseBindingBottomSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseBindingBottomSheetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionStopJob sSJ2 = new SessionStopJob(this.fragment, continuation);
        // The scope passed in is saved so invokeSuspend can launch the collector into it.
        sSJ2.result = obj;
        return sSJ2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionStopJob sSJ2 = (SessionStopJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sSJ2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The collector is scheduled with default start and no extra context elements, and launch
        // returns at once. As a child job of the scope, it is cancelled along with that scope.
        BuildersKt.launch((CoroutineScope) this.result, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
