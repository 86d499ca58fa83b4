/*
 * A coroutine body that applies one event pair to the TV OTP activity's progress toolbar. create
 * stores the event in L$0, and invoke runs that fresh copy immediately and returns its Unit. The
 * first component sets the toolbar's enabled flag, and the second sets its progress.
 */
package app.otp;

import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity;

import app.binding.NestedBinding;
import app.binding.ProgressToolbarBinding;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine: updates the toolbar enabled state and progress from a (Boolean, Number) pair
 */
public final class OtpEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public Object L$0;
    
    public final TVOTPActivity activity;
    
    public OtpEventCollector(TVOTPActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }
    
    @Override
    public Continuation create(Object event, Continuation continuation) {
        OtpEventCollector collector = new OtpEventCollector(activity, continuation);
        collector.L$0 = event;
        return collector;
    }
    
    @Override
    public Object invoke(Object event, Object continuation) {
        return ((OtpEventCollector) create(event, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The cast throws ClassCastException if anything other than a kotlin Pair reaches this
        // collector.
        Pair event = (Pair) L$0;
        int DEFAULT_INDEX = TVOTPActivity.DEFAULT_INDEX;
        NestedBinding nested = (NestedBinding) activity.getBinding();
        Boolean enabled = (Boolean) event.getFirst();
        ProgressToolbarBinding toolbar = nested.nestedBinding;
        toolbar.setEnabled(enabled);
        // intValue truncates, so a Double of 2.9 becomes progress 2.
        int progress = ((Number) event.getSecond()).intValue();
        toolbar.setProgress(progress);
        return Unit.INSTANCE;
    }
}
