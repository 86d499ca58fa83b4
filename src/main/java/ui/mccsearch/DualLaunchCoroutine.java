/*
 * A suspend lambda that, given a CoroutineScope, starts two sibling coroutines for a
 * ChooseMccFragment: CollectResults and ObserveLoadingState. create stores the scope in a fresh
 * instance. invokeSuspend launches both children in that scope and returns Unit without waiting,
 * so the two run side by side and end when the scope is cancelled.
 */
package ui.mccsearch;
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

public final class DualLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChooseMccFragment viewModel;
    public Object scope;

    public DualLaunchCoroutine(ChooseMccFragment viewModel, Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        DualLaunchCoroutine coroutine = new DualLaunchCoroutine(viewModel, cont);
        // The scope is saved here because invokeSuspend needs it to launch both children.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        return ((DualLaunchCoroutine) create((CoroutineScope) value, (Continuation) cont))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ChooseMccFragment vm = viewModel;
        // EmptyCoroutineContext adds nothing, so each child runs on the scope's own dispatcher and
        // job.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectResults(vm));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLoadingState(vm, null));
        return Unit.INSTANCE;
    }
}
