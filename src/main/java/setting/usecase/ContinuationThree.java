package setting.usecase;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for GetSettingAuthOtpFlow.execute.
 */
public final class ContinuationThree extends ContinuationImpl {
    
    /**
     * Holds the collector across a suspension point.
     */
    public FlowCollector L$0;
    
    public Object result;
    
    public int label;
    
    public final GetSettingAuthOtpFlow outer;
    
    public ContinuationThree(GetSettingAuthOtpFlow outer, Continuation completion) {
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
