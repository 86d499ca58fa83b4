/*
 * A suspend lambda that, given a CoroutineScope, launches CollectStateFlow for the same
 * ChooseMccFragment and returns Unit at once. create copies the incoming scope into a new
 * instance, and invokeSuspend casts it back and starts the child there. The child therefore lives
 * exactly as long as the scope.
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

public final class ScopedLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChooseMccFragment viewModel;
    public Object scope;

    public ScopedLaunchCoroutine(ChooseMccFragment viewModel, Continuation cont) {
        super(2, cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        ScopedLaunchCoroutine coroutine = new ScopedLaunchCoroutine(viewModel, cont);
        // The scope must be stored before invokeSuspend runs, because the launch reads it from
        // this field.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        return ((ScopedLaunchCoroutine) create((CoroutineScope) value, (Continuation) cont))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // EmptyCoroutineContext keeps the scope's dispatcher and job for the child, and
        // CoroutineStart.DEFAULT schedules it without waiting.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CollectStateFlow(viewModel, null));
        return Unit.INSTANCE;
    }
}
