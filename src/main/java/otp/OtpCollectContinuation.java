/*
 * Continuation frame used when PhoneFlowCollector.emit suspends. On resume, it records the result
 * and marks label, then calls emit again with itself, so emit can carry on from its saved state.
 */
package otp;

import app.editprofile.phone.PhoneFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpCollectContinuation extends ContinuationImpl {
    public OtpCollectContinuation(PhoneFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    public Object result;

    public int label;

    public final PhoneFlowCollector collector;

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resumed call, so emit reuses this frame instead of
        // making a new one.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
