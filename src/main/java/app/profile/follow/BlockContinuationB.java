/*
 * Keeps the suspended state of updateProfileUrls on UpdateProfileUrlsUseCase (its collector,
 * latest result and step) and re-enters that method when resumed.
 */
package app.profile.follow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlockContinuationB extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector flow;
    public Object result;
    public int label;
    public final UpdateProfileUrlsUseCase owner;

    public BlockContinuationB(UpdateProfileUrlsUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets the re-entered method tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.updateProfileUrls(null, null, this);
    }
}
