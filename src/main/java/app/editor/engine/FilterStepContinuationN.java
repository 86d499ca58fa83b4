package app.editor.engine;

import kotlin.coroutines.Continuation;
import oz.h_2;
import qw.c_2;

/**
 * Frame for collectCandidates; stores the result, step label and flow so a suspended collection
 * can continue.
 */
public final class FilterStepContinuationN extends c_2 {

    public Object result;
    public int label;
    public h_2 flow;
    public final CandidatesFlow owner;

    public FilterStepContinuationN(CandidatesFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // Null argument is a placeholder; the owner takes its state from this frame once the flag
        // bit is set.
        return this.owner.collectCandidates(null, this);
    }
}
