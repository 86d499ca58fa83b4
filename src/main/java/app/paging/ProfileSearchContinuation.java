/*
 * Carries a suspended GetPublicFeedsUseCase.execute call between suspension and resumption.
 * invokeSuspend records the awaited outcome, marks the label, and calls execute again with this
 * object, which holds the label, result and collector.
 */
package app.paging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Saved state of a suspended GetPublicFeedsUseCase k call.
 */
public final class ProfileSearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public final GetPublicFeedsUseCase owner;

    public ProfileSearchContinuation(GetPublicFeedsUseCase owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first two arguments are null; the resumed call draws its state from this object.
        return owner.execute(null, null, this);
    }
}
