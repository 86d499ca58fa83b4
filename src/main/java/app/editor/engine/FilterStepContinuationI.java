package app.editor.engine;

import kotlin.coroutines.Continuation;
import oz.h_2;
import qw.c_2;

/**
 * Frame for collectAllSearchResult; stores the result, step label and flow so a suspended
 * collection can continue.
 */
public final class FilterStepContinuationI extends c_2 {

    public Object result;
    public int label;
    public h_2 flow;
    public final AllSearchResultFlow owner;

    public FilterStepContinuationI(AllSearchResultFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // Both nulls are placeholders; the owner recovers its state from this frame because the
        // flag bit is set.
        return this.owner.collectAllSearchResult(null, null, this);
    }
}
