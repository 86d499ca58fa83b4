/*
 * Holds the resume state of refreshFollowState, keeping the last result and the label, and
 * re-enters that function with itself when resumed.
 */
package app.profile.sync;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public OtherProfileViewModel owner;
    public final OtherProfileViewModel viewModel;

    public LoadContinuation(final OtherProfileViewModel viewModel, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label lets refreshFollowState tell a resumption apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return OtherProfileViewModel.refreshFollowState(this.viewModel, this);
    }
}
