/*
 * Continuation frame for BannerFlow.fetchBanners: invokeSuspend stores the resumed value in result
 * and calls fetchBanners again with this frame, which also keeps a FlowCollector between calls.
 */
package app.editor.engine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterPassContinuationC extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector flow;
    public final BannerFlow owner;

    public FilterPassContinuationC(BannerFlow owner, Continuation completion) {
        // The base class keeps completion and resumes it once fetchBanners completes.
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the owner reuses this frame
        this.label |= 0x80000000;
        // The one ordinary argument is null; the frame is passed as the continuation.
        return this.owner.fetchBanners(null, this);
    }
}
