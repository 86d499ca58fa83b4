/*
 * Applies each emitted CameraToolsView.SoundState to the camera activity's tools view. create
 * keeps the emitted state in L$0 of a new instance carrying the same activity, and invokeSuspend
 * passes it to setSoundState without suspending.
 */
package app.camera;

import app.binding.AbstractCameraRecordBinding;

import io.ixteto.ui.ve.camera.main.VECameraActivity;
import io.ixteto.ui.ve.view.CameraToolsView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SoundStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final VECameraActivity $this_collectOnViewModel;

    public SoundStateUpdate(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_collectOnViewModel = vECameraActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        SoundStateUpdate soundStateUpdate = new SoundStateUpdate(this.$this_collectOnViewModel, continuation);
        soundStateUpdate.L$0 = obj;
        return soundStateUpdate;
    }

    public final Object invoke(Object obj, Object obj2) {
        // A value of another type fails the cast here, before the view is touched.
        return ((SoundStateUpdate) create((CameraToolsView.SoundState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$this_collectOnViewModel.getBinding().toolsView.setSoundState((CameraToolsView.SoundState) this.L$0);
        return Unit.INSTANCE;
    }
}
