/*
 * Holds the flow collector, result and label of a suspended SearchProfilesFlow.searchProfiles
 * call.
 */
package sendbird.connect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * searchProfiles 호출의 suspend 상태를 유지하기 위한 Continuation.
 *
 * @property owner SearchProfilesFlow 본체 참조.
 */
public final class ConnectRetryContinuation extends ContinuationImpl {
    public ConnectRetryContinuation(SearchProfilesFlow owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    public FlowCollector flow;
    public Object result;
    public int label;
    public final SearchProfilesFlow owner;

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // Sets the sign bit on top of the state; for example, label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null; the re-entered call relies on the fields saved here.
        return owner.searchProfiles(null, null, this);
    }
}
