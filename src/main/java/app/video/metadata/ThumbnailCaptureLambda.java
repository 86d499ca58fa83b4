/*
 * Coroutine body that starts one job for a single video through the store's launchFrameJob,
 * passing in the scope it runs in and the value 3000, and attaches a RetryAction to that job.
 * invoke goes through create, which builds a new instance with the same store and video info and
 * records the scope for invokeSuspend to read back.
 */
package app.video.metadata;

import io.ixteto.lib.model.VideoInfo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailCaptureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoInfo info;
    public final VideoMetadataStore owner;
    /**
     * Filled in only by create; the constructor leaves it null.
     */
    public Object scope;

    public ThumbnailCaptureLambda(VideoMetadataStore videoMetadataStore, VideoInfo videoInfo, Continuation continuation) {
        super(2, continuation);
        this.owner = videoMetadataStore;
        this.info = videoInfo;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ThumbnailCaptureLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThumbnailCaptureLambda thumbnailCaptureLambda = new ThumbnailCaptureLambda(this.owner, this.info, continuation);
        thumbnailCaptureLambda.scope = obj;
        return thumbnailCaptureLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        VideoMetadataStore videoMetadataStore = this.owner;
        VideoInfo videoInfo = this.info;
        // invokeOnCompletion runs the RetryAction once the job ends, whether it finished, failed
        // or was cancelled.
        VideoMetadataStore.launchFrameJob(videoMetadataStore, coroutineScope, videoInfo, 3000L).invokeOnCompletion(new RetryAction(videoMetadataStore, coroutineScope, videoInfo, 1));
        return Unit.INSTANCE;
    }
}
