/*
 * Asks the camera SDK to load one effect, identified by the string form of its URI. The request
 * goes to the effect manager of the view model's current camera manager. The effect is held in
 * $web and copied into every instance made by create, so each run loads the same effect whatever
 * scope invokes it.
 */
package app.camera;

import app.effects3.Effect;

import com.fenriro.sdk.effect_player.EffectManager;
import com.fenriro.sdk.manager.FenriroSdkManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadEffectAsync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel this$0;
    public final Effect $web;

    public LoadEffectAsync(CameraViewModel cameraViewModel, Effect effect, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraViewModel;
        this.$web = effect;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadEffectAsync(this.this$0, this.$web, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LoadEffectAsync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When there is no manager yet, e.g. before InitFenriroSdk has published one, or the
        // manager has no effect manager, the request is dropped with no retry.
        FenriroSdkManager cameraManager = this.this$0.getCameraManager();
        if (cameraManager != null) {
            EffectManager effectManager = cameraManager.getEffectManager();
            if (effectManager != null) {
                // The whole URI is passed as text; this coroutine returns Unit right after the
                // call and never suspends waiting for the load.
                effectManager.loadAsync(this.$web.getUri().toString());
            }
        }
        return Unit.INSTANCE;
    }
}
