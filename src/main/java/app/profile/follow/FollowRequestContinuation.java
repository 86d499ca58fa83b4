/*
 * Keeps the suspended state of request on BlockProfileUseCase and re-enters it through the final
 * outer reference when resumed.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowRequestContinuation extends ContinuationImpl {
    /**
     * Mutable slots separate from outer, holding a use case and its ProfileIdParamsA across a
     * suspension.
     */
    public BlockProfileUseCase owner;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public ProfileIdParamsA params;
    public Object result;
    public final BlockProfileUseCase outer;
    public int label;

    public FollowRequestContinuation(BlockProfileUseCase outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return outer.request(null, null, this);
    }
}
