/*
 * Starts the two upload transfers after a successful upload request. The Success result's data is
 * read as an UploadVideo and stored on the view model, with isUploading set to true. Its thumbnail
 * and video feed URLs are then passed to UploadThumbnailJob and StartUploadJob through
 * CoroutineLauncher.launchInScopeFirst. UploadErrorCollector runs this on the IO dispatcher.
 */
package app.upload3;

import app.util2.CoroutineLauncher;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.UploadVideo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class UploadResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success holding an UploadVideo; UploadErrorCollector only passes
     * Success.
     */
    public final BaseResult result;
    public final UploadRepository viewModel;

    public UploadResultCoroutine(BaseResult baseResult, Continuation continuation, UploadRepository uploadViewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.viewModel = uploadViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadResultCoroutine(this.result, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UploadVideo uploadVideo = (UploadVideo) ((BaseResult.Success) this.result).getData();
        UploadRepository uploadViewModel = this.viewModel;
        // The video and the uploading flag are set before either job is handed off, so both are
        // already in place when the jobs are launched.
        uploadViewModel.uploadVideo = uploadVideo;
        uploadViewModel.isUploading = true;
        String thumbnailUploadUrl = uploadVideo.getThumbnailUploadUrl();
        // The thumbnail job is launched first, then the video job, and each gets only its own URL.
        CoroutineLauncher.launchInScopeFirst(uploadViewModel, new UploadThumbnailJob(uploadViewModel, thumbnailUploadUrl, null));
        String videoFeedUploadUrl = uploadVideo.getVideoFeedUploadUrl();
        CoroutineLauncher.launchInScopeFirst(uploadViewModel, new StartUploadJob(uploadViewModel, videoFeedUploadUrl, null));
        return Unit.INSTANCE;
    }
}
