/*
 * Suspend lambda run with a CoroutineScope that starts three children for the SignUpActivity:
 * ObserveLoadingCoroutine, CollectSignUpStateCoroutine and CollectSignUpMessagesCoroutine. create
 * gives each invoke a new instance holding the scope. The children are launched in that order but
 * none is awaited, so they run side by side and the lambda ends with Unit at once.
 */
package app.signup.state;

import io.ixteto.ui.v2.authentication.signup.SignUpActivity;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class SignUpActivityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpActivity activity;
    /**
     * Filled only by create from invoke's first argument; cast to CoroutineScope in the body.
     */
    public Object scope;

    public SignUpActivityCollector(SignUpActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        SignUpActivityCollector collector = new SignUpActivityCollector(activity, completion);
        collector.scope = value;
        return collector;
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue) {
        Continuation completion = (Continuation) secondValue;
        return ((SignUpActivityCollector) create((CoroutineScope) firstValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Each child gets null as its completion, and the empty context makes it inherit the
        // scope's dispatcher and job; cancelling the scope stops all three.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLoadingCoroutine(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSignUpStateCoroutine(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSignUpMessagesCoroutine(activity, null));
        return Unit.INSTANCE;
    }
}
