/*
 * A two-argument suspend block that takes a coroutine scope and launches a child coroutine running
 * a CoroutineEffect built from the held AuthHost and Flow. It returns as soon as the child is
 * launched and does not wait for it. create makes a copy of the block and stores the scope in
 * value, and invoke builds that copy and runs its body at once.
 */
package app.actions;
import kotlinx.coroutines.BuildersKt;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged to each CoroutineEffect that this block launches.
     */
    public final Flow flow;
    public final AuthHost fragment;
    /**
     * Set by create and cast to CoroutineScope in invokeSuspend, so anything other than a scope
     * fails with ClassCastException when the body runs.
     */
    public Object value;

    public ProfileFlowCollector( AuthHost authHost, Continuation continuation,  Flow flow2) {
        super(2, continuation);
        this.flow = flow2;
        this.fragment = authHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileFlowCollector profileFlowCollector = new ProfileFlowCollector(this.fragment, continuation, this.flow);
        profileFlowCollector.value = obj;
        return profileFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ProfileFlowCollector profileFlowCollector = (ProfileFlowCollector) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        profileFlowCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before anything is launched.
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch((CoroutineScope) this.value, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineEffect(this.fragment, null, this.flow));
        return Unit.INSTANCE;
    }
}
