/*
 * Holds the suspended state of the view model's emitIdleStatus call: the saved view model, the
 * last result and a label.
 */
package app.hashtag.grid;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of the view model's suspending call
 */
public final class HashTagSuspendContinuation extends ContinuationImpl {
    public HashTagViewModel savedViewModel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters emitIdleStatus with this object so the call
        // receives the stored result.
        this.label |= (int) 2147483648L;
        return HashTagViewModel.access$emitIdleStatus(viewModel, this);
    }

    public final HashTagViewModel viewModel;

    public HashTagSuspendContinuation(HashTagViewModel hashTagViewModel, Continuation continuation) {
        super(continuation);
        viewModel = hashTagViewModel;
    }
}
