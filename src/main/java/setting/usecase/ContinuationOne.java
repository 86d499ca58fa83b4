package setting.usecase;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for PostLanguageCodeFlow.execute.
 */
public final class ContinuationOne extends ContinuationImpl {
    
    /**
     * Holds the collector across a suspension point.
     */
    public FlowCollector L$0;
    
    public Object result;
    
    public int label;
    
    public final PostLanguageCodeFlow outer;
    
    public ContinuationOne(PostLanguageCodeFlow outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as resumed, so execute continues with this
        // continuation rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return outer.execute(null, null, this);
    }
}
