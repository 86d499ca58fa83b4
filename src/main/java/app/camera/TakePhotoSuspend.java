/*
 * Stores the given video info on the view model, then asks the SDK manager to take a photo sized
 * to the view model's current ratio. If the manager is null, the info is still stored but no photo
 * is requested.
 */
package app.camera;

import com.fenriro.sdk.entity.ContentRatioParams;
import com.fenriro.sdk.manager.FenriroSdkManager;

import io.ixteto.lib.model.VideoInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TakePhotoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoInfo info;
    public final CameraViewModel viewModel;

    public TakePhotoSuspend(CameraViewModel cameraViewModel, VideoInfo videoInfo, Continuation continuation) {
        super(2, continuation);
        viewModel = cameraViewModel;
        info = videoInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope is ignored; the view model and info captured at construction carry over
        // unchanged.
        return new TakePhotoSuspend(viewModel, info, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TakePhotoSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // Assigned before the null check, so a later read sees this info whether or not a photo
        // was requested.
        viewModel.videoInfo = info;
        FenriroSdkManager sdkManager = viewModel.getSdkManager();
        if (sdkManager != null) {
            // Width and height are read from ratio at the moment of the call, and the third
            // argument is always false.
            sdkManager.takePhoto(new ContentRatioParams(
                    viewModel.ratio.getWidth(),
                    viewModel.ratio.getHeight(),
                    false));
        }
        return Unit.INSTANCE;
    }
}
