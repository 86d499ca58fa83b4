package app.editor.engine;

import kotlin.coroutines.Continuation;
import oz.h_2;
import qw.c_2;

/**
 * Frame for collectPopularSearch; holds the result, step label and flow so the collection can
 * resume.
 */
public final class FilterPassContinuationW extends c_2 {

    public Object result;
    public int label;
    public h_2 flow;
    public final PopularSearchFlow owner;

    public FilterPassContinuationW(PopularSearchFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // Null argument is a placeholder; the owner reads its state back from this frame once
        // flagged.
        return this.owner.collectPopularSearch(null, this);
    }
}
