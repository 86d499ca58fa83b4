/*
 * Continuation object for SearchBrowserViewModel.search: on each resumption it saves the result,
 * flags label, and re-enters search for its owner with a null second argument and itself as
 * continuation.
 */
package app.search.browser3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public SearchBrowserViewModel repository;
    public Object result;
    public int label;
    public final SearchBrowserViewModel owner;

    public ViewModelContinuation(SearchBrowserViewModel searchBrowserViewModel, Continuation continuation) {
        super(continuation);
        this.owner = searchBrowserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit but keeps the low bits, e.g. label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return SearchBrowserViewModel.search(this.owner, null, this);
    }
}
