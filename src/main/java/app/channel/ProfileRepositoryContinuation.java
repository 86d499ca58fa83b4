/*
 * A continuation frame for ChannelListMerger.mergeChannels that saves the resume value and sets
 * the sign bit of its label, then re-enters mergeChannels with itself as the continuation.
 */
package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileRepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChannelListMerger repository;

    public ProfileRepositoryContinuation(ChannelListMerger channelListMerger, Continuation continuation) {
        super(continuation);
        this.repository = channelListMerger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Held so mergeChannels can read the awaited result on re-entry.
        this.result = obj;
        // Sign bit marks that the suspend call is being resumed
        this.label |= Integer.MIN_VALUE;

        // The inputs are null because re-entry goes through this frame, and the returned value may
        // be the suspension marker.
        Object res = this.repository.mergeChannels(null, null, this);
        return res;
    }
}
