/*
 * Saved state for the store's suspending loadFrame call, keeping the uri, position, helper, label
 * and resume result between suspensions.
 */
package app.video.metadata;

import android.net.Uri;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThumbnailLoadContinuation extends ContinuationImpl {
    public final VideoMetadataStore owner;
    public long position;
    public VideoMetadataStore helper;
    public int label;
    public Object result;
    public Uri uri;

    public ThumbnailLoadContinuation(VideoMetadataStore videoMetadataStore, Continuation continuation) {
        super(continuation);
        this.owner = videoMetadataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before loadFrame is entered again with this object, which
        // carries the result saved just above.
        this.label |= Integer.MIN_VALUE;
        return VideoMetadataStore.loadFrame(this.owner, null, 0L, this);
    }
}
