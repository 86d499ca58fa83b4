/*
 * A coroutine body that reacts to one AppError on the TV OTP screen. create keeps the error in
 * L$0, and invoke runs the copy at once. The body passes the error to
 * CoroutineLauncher.showErrorSnackBar, anchored on the binding's root view. It then sets the
 * toolbar title to the try-again string with normal letter spacing.
 */
package app.otp;

import io.ixteto.th.R;
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity;

import app.binding.NestedBinding;
import app.binding.ProgressToolbarBinding;
import app.util2.CoroutineLauncher;

import kotlin.Unit;

import app.errors.AppError;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine: shows an error snackbar and sets the toolbar title to the try-again text.
 */
public final class OtpFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public Object L$0;
    
    public final TVOTPActivity activity;
    
    public OtpFlowCollector(TVOTPActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }
    
    @Override
    public Continuation create(Object errorMessage, Continuation continuation) {
        OtpFlowCollector collector = new OtpFlowCollector(activity, continuation);
        collector.L$0 = errorMessage;
        return collector;
    }
    
    @Override
    public Object invoke(Object errorMessage, Object continuation) {
        return ((OtpFlowCollector) create(errorMessage, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The cast throws if anything other than an AppError is delivered to this collector.
        AppError errorMessage = (AppError) L$0;
        int DEFAULT_INDEX = TVOTPActivity.DEFAULT_INDEX;
        TVOTPActivity activity = this.activity;
        CoroutineLauncher.showErrorSnackBar(
            activity,
            ((NestedBinding) activity.getBinding()).rootView,
            errorMessage,
            0, 0, null, 28);
        NestedBinding nested = (NestedBinding) activity.getBinding();
        String tryAgainTitle = activity.getString(R.string.try_again_title);
        ProgressToolbarBinding toolbar = nested.nestedBinding;
        toolbar.setTitleText(tryAgainTitle);
        // Spacing 0 undoes the 0.7 spacing that OtpStateCollector applies to its title text, so
        // the try-again message reads as normal text.
        toolbar.titleView.setLetterSpacing(0.0f);
        return Unit.INSTANCE;
    }
}
