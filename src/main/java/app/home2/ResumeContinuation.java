/*
 * State holder for a suspended FeedLoader.loadPoints call: it keeps the loader, the saved state
 * and the resume value, and on resume calls loadPoints again with itself.
 */
package app.home2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of FeedLoader.loadPoints; the sign bit of label marks a resumed call.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public FeedLoader savedViewModel;

    public int label;

    /**
     * Value passed in at resume, for loadPoints to read.
     */
    public Object result;

    public final FeedLoader this$0;

    public ResumeContinuation(FeedLoader $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPoints(this);
    }

}
