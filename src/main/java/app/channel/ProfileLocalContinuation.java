/*
 * A continuation frame for ChannelUrlFilter.filterChannels that stores the resume value and its
 * label, then calls filterChannels again with itself.
 */
package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLocalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelUrlFilter repository;

    public ProfileLocalContinuation(ChannelUrlFilter filter, Continuation continuation) {
        super(continuation);
        this.repository = filter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved before re-entry so filterChannels can pick up the awaited result.
        this.result = obj;
        // Sign bit marks that the suspend call is being resumed
        this.label |= Integer.MIN_VALUE;

        // The null arguments are paired with this continuation, and the result may be the
        // suspension marker.
        Object result = this.repository.filterChannels(null, null, this);

        return result;
    }
}
