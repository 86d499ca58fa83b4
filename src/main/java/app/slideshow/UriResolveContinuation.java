/*
 * Continuation for ExportUriFlow.collectUri. On resumption it keeps the incoming result and flags
 * the label, then calls collectUri again with itself, so that method continues from where it
 * suspended.
 */
package app.slideshow;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class UriResolveContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public Uri L$2;
    public int label;
    public final ExportUriFlow this$0;

    public UriResolveContinuation(ExportUriFlow bannerFlow, Continuation completion) {
        super(completion);
        this.this$0 = bannerFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // L$0 carries the resumed value back into collectUri.
        this.L$0 = obj;
        // sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectUri(null, null, this);
    }
}
