/*
 * Releases the view model's playback control from inside a coroutine. The release happens while
 * holding the view model's lock, so it cannot interleave with other code synchronized on the same
 * lock object.
 */
package app.camera;

import com.google.android.exoplayer2.Player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseSdkSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel viewModel;

    public ReleaseSdkSuspend(CameraViewModel cameraViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = cameraViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope is not needed, so only the view model carries over to the new instance.
        return new ReleaseSdkSuspend(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReleaseSdkSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // synchronized takes a monitor and blocks the running thread instead of suspending; a slow
        // release holds up whichever dispatcher thread executes this body.
        synchronized (viewModel.lock) {
            viewModel.getPlaybackControl().release();
        }
        return Unit.INSTANCE;
    }
}
