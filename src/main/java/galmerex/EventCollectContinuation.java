package galmerex;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventCollectContinuation extends ContinuationImpl {

    public final GalmeRexViewModel owner;
    public Object result;
    public int resultFlags;
    public FlowCollector scope;

    public EventCollectContinuation(GalmeRexViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets only the sign bit of resultFlags, keeping the lower bits,
     * then re-enters k with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
