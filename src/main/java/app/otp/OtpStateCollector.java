/*
 * A coroutine body that shows one String as the TV OTP activity's toolbar title. create stores the
 * value in L$0, and invoke runs the copy at once and returns its result.
 */
package app.otp;

import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity;

import app.binding.NestedBinding;
import app.binding.ProgressToolbarBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine: shows the received text as the toolbar title with wide letter spacing
 */
public final class OtpStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public Object L$0;
    
    public final TVOTPActivity activity;
    
    public OtpStateCollector(TVOTPActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }
    
    @Override
    public Continuation create(Object phone, Continuation continuation) {
        OtpStateCollector collector = new OtpStateCollector(activity, continuation);
        collector.L$0 = phone;
        return collector;
    }
    
    @Override
    public Object invoke(Object phone, Object continuation) {
        return ((OtpStateCollector) create(phone, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // A non-String value fails this cast. A null passes the cast and reaches setTitleText.
        String phone = (String) L$0;
        int DEFAULT_INDEX = TVOTPActivity.DEFAULT_INDEX;
        ProgressToolbarBinding toolbar = ((NestedBinding) activity.getBinding()).nestedBinding;
        toolbar.setTitleText(phone);
        // Spacing 0.7 spreads the characters apart. OtpFlowCollector sets it back to 0 for the
        // try-again title, so each title path sets its own spacing.
        toolbar.titleView.setLetterSpacing(0.7f);
        return Unit.INSTANCE;
    }
}
