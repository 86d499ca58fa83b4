/*
 * Prepares the camera SDK for a given surface view and opens the camera when allowed. When the
 * view model holds no manager, it deinitializes and then initializes the SDK with a token from app
 * strings and a resources folder name. It then publishes a new manager into cameraManagerState and
 * wires the player callback and an effect info listener. Every run then attaches the surface and,
 * if all permissions are granted, applies the stored front or back choice and opens the camera.
 */
package app.camera;

import android.content.Context;
import android.view.SurfaceView;

import com.fenriro.sdk.camera.Facing;
import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.manager.FenriroSdkManager;

import io.ixteto.th.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitFenriroSdk extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel this$0;
    public final SurfaceView $surfaceView;

    public InitFenriroSdk(CameraViewModel cameraViewModel, SurfaceView surfaceView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraViewModel;
        this.$surfaceView = surfaceView;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new InitFenriroSdk(this.this$0, this.$surfaceView, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((InitFenriroSdk) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The whole setup block is skipped once a manager exists, so later runs with a new surface
        // only attach it and possibly open the camera.
        if (this.this$0.getCameraManager() == null) {
            FenriroSdkManager.deinitialize();
            CameraViewModel cameraViewModel = this.this$0;
            Context context = cameraViewModel.appContext;
            FenriroSdkManager.initialize(context, context.getString(R.string.fenriro_token), "ve-resources");
            FenriroSdkManager fenriroSdkManager = new FenriroSdkManager(context);
            cameraViewModel.cameraManagerState.setValue(fenriroSdkManager);
            CameraViewModel cameraViewModel2 = this.this$0;
            // The manager is read back through getCameraManager, so the callback and listener
            // attach to whatever the state now holds.
            FenriroSdkManager cameraManager = cameraViewModel2.getCameraManager();
            if (cameraManager != null) {
                cameraManager.setCallback(cameraViewModel2.lazyExoPlayer.getValue());
                EffectPlayer effectPlayer = cameraManager.getEffectPlayer();
                if (effectPlayer != null) {
                    effectPlayer.addEffectInfoListener(new androidx.fragment.app.c0_2(cameraViewModel2, 8));
                }
            }
        }
        FenriroSdkManager cameraManager2 = this.this$0.getCameraManager();
        if (cameraManager2 != null) {
            // Attaching happens on every run, including when the manager already existed, so a
            // recreated surface view is attached without repeating SDK initialization.
            cameraManager2.attachSurface(this.$surfaceView);
        }
        // Without all permissions the camera is not opened, though the surface is still attached.
        if (this.this$0.hasAllPermissions()) {
            FenriroSdkManager cameraManager3 = this.this$0.getCameraManager();
            if (cameraManager3 != null) {
                // Facing is set before openCamera, so the camera opens on the side read from
                // veRepo.isFrontCamera.
                this.this$0.setFacing(this.this$0.veRepo.isFrontCamera() ? Facing.FRONT : Facing.BACK);
                cameraManager3.openCamera();
            }
        }
        return Unit.INSTANCE;
    }
}
