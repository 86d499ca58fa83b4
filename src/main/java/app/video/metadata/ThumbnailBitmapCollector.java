/*
 * Receives each bitmap emitted by a flow, puts it in the owning store's in-memory cache keyed by
 * uri and position, then launches a job in the store's scope that carries the same bitmap. Any
 * throwable from either step is caught and emit still returns Unit, so collection continues.
 */
package app.video.metadata;

import android.graphics.Bitmap;
import android.net.Uri;

import app.util2.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ThumbnailBitmapCollector implements FlowCollector {
    public final VideoMetadataStore owner;
    public final long position;
    public final Uri uri;

    public ThumbnailBitmapCollector(VideoMetadataStore videoMetadataStore, Uri uri, long position) {
        this.owner = videoMetadataStore;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Bitmap bitmap = (Bitmap) obj;
        VideoMetadataStore videoMetadataStore = this.owner;
        try {
            VideoMetadataStore.cacheInMemory(videoMetadataStore, this.uri, this.position, bitmap);
            // Runs only if the caching call returned without throwing.
            CoroutineLauncher.launchInScopeFirst(videoMetadataStore, new EmitSyncFrameJob(videoMetadataStore, this.uri, bitmap, this.position, null));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
