/*
 * Continuation object for FcmTokenFlow.collectToken. On resume, invokeSuspend saves the resumed
 * value in result, flags label, and calls collectToken again with this instance and a null first
 * argument. The collector field is a slot that collectToken can use across suspensions.
 */
package app.ui.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public Object result;
    public int label;

    public final FcmTokenFlow owner;

    public FlowCollectContinuation(FcmTokenFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // marks this call as a resumption
        label |= Integer.MIN_VALUE;
        return owner.collectToken(null, this);
    }
}
