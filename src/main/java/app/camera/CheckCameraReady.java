/*
 * Chooses the camera screen's first step from the view model's permission state. With all
 * permissions granted it raises the loading flag and asks for the media location permission;
 * otherwise it sends a request for the permissions. create copies only the view model reference,
 * and invoke builds a fresh instance and runs invokeSuspend at once, which never suspends.
 */
package app.camera;

import app.editor.action2.RequestMediaLocationPermission;
import app.editor.action2.RequestPermissions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckCameraReady extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel this$0;

    public CheckCameraReady(CameraViewModel cameraViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckCameraReady(this.this$0, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CheckCameraReady) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loading flag is set to true only on the granted path; on the other branch
        // isLoadingState keeps whatever value it had.
        if (this.this$0.hasAllPermissions()) {
            this.this$0.isLoadingState.setValue(Boolean.TRUE);
            this.this$0.sendEffect(RequestMediaLocationPermission.INSTANCE);
        } else {
            this.this$0.sendEffect(RequestPermissions.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
