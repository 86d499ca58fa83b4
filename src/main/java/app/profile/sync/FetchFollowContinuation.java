/*
 * Holds the paused state of OtherProfileViewModel.handleFollowEntity between suspension points.
 * When the awaited call completes, invokeSuspend stores the resumed value and re-enters the
 * view-model method with this object, so the method continues from where it stopped instead of
 * starting over.
 */
package app.profile.sync;

import io.ixteto.core.data.model.FollowEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for OtherProfileViewModel.handleFollowEntity.
public final class FetchFollowContinuation extends ContinuationImpl {
    public Object result;
    public final OtherProfileViewModel viewModel2;
    public int labelBits;
    public OtherProfileViewModel viewModel;
    public FollowEntity entity;

    public FetchFollowContinuation(OtherProfileViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel2 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption.
        this.labelBits |= Integer.MIN_VALUE;
        return this.viewModel2.handleFollowEntity(null, this);
    }
}
