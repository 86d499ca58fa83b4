/*
 * Resets the view model's recording state. It sends a RecordingStateChanged effect with true,
 * cancels and clears the polling job, and sets the recorded progress back to zero. create copies
 * only the view model, and each invocation runs straight through without suspending.
 */
package app.camera;

import app.editor.action2.RecordingStateChanged;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ResetRecordingState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel this$0;

    public ResetRecordingState(CameraViewModel cameraViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cameraViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetRecordingState(this.this$0, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ResetRecordingState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.sendEffect(new RecordingStateChanged(true));
        Job pollingJob = this.this$0.pollingJob;
        if (pollingJob != null) {
            pollingJob.cancel(null);
        }
        // The field is nulled even when it was already null, so no job reference remains after
        // this call.
        this.this$0.pollingJob = null;
        // Progress goes back to 0 as a boxed Long, the value type this state is given here.
        this.this$0.progressState.setValue(new Long(0));
        return Unit.INSTANCE;
    }
}
