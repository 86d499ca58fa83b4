/*
 * Resumption state for PhoneFlowCollector.emit. When resumed, it records the result, sets the
 * label's sign bit, and calls emit again with itself, so emit can continue from the saved label
 * instead of starting over.
 */
package app.otp;

import app.editprofile.phone.PhoneFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * ContinuationImpl for emit of the phone flow collector
 */
public final class PhoneFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PhoneFlowCollector outer;
    public PhoneFlowContinuation(PhoneFlowCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return outer.emit(null, this);
    }
}
