/*
 * Continuation for LatestGalleryThumbnailFlow.collectThumbnail. On resumption it keeps the
 * incoming result and flags the label, then calls collectThumbnail again with itself, so that
 * method continues from where it suspended.
 */
package app.slideshow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class UriResolveStepContinuation extends ContinuationImpl {
    public Object L$0;
    public FlowCollector L$1;
    public int label;
    public final LatestGalleryThumbnailFlow this$0;

    public UriResolveStepContinuation(LatestGalleryThumbnailFlow latestGalleryThumbnailFlow, Continuation completion) {
        super(completion);
        this.this$0 = latestGalleryThumbnailFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectThumbnail(null, this);
    }
}
