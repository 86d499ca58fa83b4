/*
 * Coroutine body that steps through a video's range from its start to its end and starts one async
 * LoadVideoUriJob per step in the scope it receives. create copies the step, video info and store
 * into a new instance and records the scope for invokeSuspend. None of the jobs is awaited, so the
 * body returns as soon as all have been started.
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

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.internal.ProgressionUtilKt;

public final class ThumbnailStepLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoInfo info;
    public final long stepMs;
    public final VideoMetadataStore owner;
    public Object scope;

    public ThumbnailStepLambda(long stepMs, VideoInfo videoInfo, VideoMetadataStore videoMetadataStore, Continuation continuation) {
        super(2, continuation);
        this.info = videoInfo;
        this.stepMs = stepMs;
        this.owner = videoMetadataStore;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ThumbnailStepLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThumbnailStepLambda thumbnailStepLambda = new ThumbnailStepLambda(this.stepMs, this.info, this.owner, continuation);
        thumbnailStepLambda.scope = obj;
        return thumbnailStepLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        long time = this.info.getStartMs();
        long end = this.info.getEndMs();
        long step = this.stepMs;
        // A step of zero would never advance, so any non-positive step is rejected before a job
        // starts.
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        // Last value of the stepped range from time to end
        long last = ProgressionUtilKt.getProgressionLastElement(time, end, step);
        // When end is below start, last falls below start and no job starts. Example: start 0, end
        // 2500 and step 1000 give last 2000, with jobs at 0, 1000 and 2000.
        if (time <= last) {
            while (true) {
                BuildersKt.async(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVideoUriJob(time, this.info, this.owner, null));
                // Stopping on last before the step is added keeps time from passing end or
                // overflowing near Long.MAX_VALUE.
                if (time == last) {
                    break;
                }
                time += step;
            }
        }
        return Unit.INSTANCE;
    }
}
