/*
 * Holds the flow collector, result and label of a suspended ConnectSendbirdFlow.connect call.
 */
package sendbird.connect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * suspend flow 처리용 ContinuationImpl.
 *
 * @property owner ConnectSendbirdFlow 원본 흐름을 연결합니다.
 */
public final class ConnectContinuation extends ContinuationImpl {
    public ConnectContinuation(ConnectSendbirdFlow owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    public FlowCollector flow;
    public Object result;
    public int label;
    public final ConnectSendbirdFlow owner;

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // Sets the sign bit while keeping the state bits; for example, label 1 becomes
        // -2147483647.
        label |= Integer.MIN_VALUE;
        // Only one ordinary argument is passed, as null, with this object as the continuation.
        return owner.connect(null, this);
    }
}
