/*
 * Records a finished clip. It stores the front-camera flag on the view model, appends the clip's
 * VideoInfo to clipsState, and navigates to the editor when little recording time remains. It then
 * launches VideoInfoLoader for the same clip. The clip and the flag travel through create into
 * every new instance.
 */
package app.camera;

import app.editor.action2.NavigateToEditor;
import app.helpers.LazyValues;
import app.util2.CoroutineLauncher;

import io.ixteto.lib.model.VideoInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveVideoInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel this$0;
    public final boolean $isFrontCameraFlow;
    public final VideoInfo $info;

    public SaveVideoInfo(CameraViewModel cameraViewModel, boolean z, VideoInfo videoInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraViewModel;
        this.$isFrontCameraFlow = z;
        this.$info = videoInfo;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVideoInfo(this.this$0, this.$isFrontCameraFlow, this.$info, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SaveVideoInfo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.setCameraPermission = this.$isFrontCameraFlow;
        // The append comes before the remaining-duration check, so the check runs with the new
        // clip already in clipsState.
        LazyValues.appendVideoInfo(this.this$0.clipsState, this.$info);
        // Example: with 500 or 0 left the editor opens; with 501 left no navigation effect is
        // sent.
        if (this.this$0.getRemainingDuration() <= 500) {
            this.this$0.sendEffect(NavigateToEditor.INSTANCE);
        }
        // The loader is launched after the navigation effect has been sent, so navigation does not
        // wait for it.
        CoroutineLauncher.launchInScopeFirst(this.this$0, new VideoInfoLoader(this.this$0, this.$info, null));
        return Unit.INSTANCE;
    }
}
