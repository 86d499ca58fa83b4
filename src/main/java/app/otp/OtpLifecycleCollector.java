/*
 * A coroutine body that receives a CoroutineScope and starts two child coroutines in it for the TV
 * OTP activity: one runs observeOtpState and the other runs observeOtpEvent. create stores the
 * scope in L$0, and invoke runs the copy and returns Unit.
 */
package app.otp;

import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

/**
 * Coroutine: launches two collector coroutines in the given scope
 */
public final class OtpLifecycleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public Object L$0;
    
    public final TVOTPActivity activity;
    
    public OtpLifecycleCollector(TVOTPActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }
    
    @Override
    public Continuation create(Object scope, Continuation continuation) {
        OtpLifecycleCollector collector = new OtpLifecycleCollector(activity, continuation);
        collector.L$0 = scope;
        return collector;
    }
    
    @Override
    public Object invoke(Object scope, Object continuation) {
        ((OtpLifecycleCollector) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
    
    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) L$0;
        // launch returns without waiting, so both observers run concurrently and this body
        // finishes at once. The observers are children of the given scope and end when it is
        // cancelled.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, k) -> ObserveOtpStateCoroutineKt.observeOtpState(activity, k));
        // EmptyCoroutineContext adds no elements, so each observer takes its dispatcher and parent
        // job from the scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, k) -> ObserveOtpEventCoroutineKt.observeOtpEvent(activity, k));
        return Unit.INSTANCE;
    }
}
