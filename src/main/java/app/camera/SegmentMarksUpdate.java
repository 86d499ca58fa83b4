/*
 * Hands a list of segments to the activity's record progress view. Instead of changing the view
 * directly, it posts a DeferredActionRunnable holding the view and the list onto the view's queue,
 * so the work runs later on the view's thread. create copies both the activity and the segment
 * list into each new instance.
 */
package app.camera;

import app.binding.AbstractCameraRecordBinding;
import app.profile.flow.DeferredActionRunnable;

import io.ixteto.lib.camera.RecordProgressView;
import io.ixteto.ui.ve.camera.main.VECameraActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SegmentMarksUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity $this_collectOnViewModel;
    public final List $segments;

    public SegmentMarksUpdate(VECameraActivity vECameraActivity, List list, Continuation continuation) {
        super(2, continuation);
        this.$this_collectOnViewModel = vECameraActivity;
        this.$segments = list;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SegmentMarksUpdate(this.$this_collectOnViewModel, this.$segments, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SegmentMarksUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RecordProgressView progressView = this.$this_collectOnViewModel.getBinding().progressView;
        try {
            // Any Throwable from post is caught and passed to createFailure, so an error here does
            // not escape this coroutine and it still returns Unit.
            progressView.post(new DeferredActionRunnable(progressView, this.$segments));
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        return Unit.INSTANCE;
    }
}
