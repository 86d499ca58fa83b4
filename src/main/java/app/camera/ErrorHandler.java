/*
 * Handles a failure raised inside a view model flow. The three-argument invoke receives the
 * collector and the throwable, builds a new instance with the same classId and view model, stores
 * the throwable in L$0 and runs invokeSuspend immediately. Every variant logs the error through
 * CameraViewModel.logCameraError; only the default variant also clears pending state and passes
 * the throwable to the view model's handleException. The classId given at construction picks the
 * variant, so one class serves several error sites.
 */
package app.camera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    /**
     * Variant selector: values 0 to 3 only log, and any other value takes the default branch,
     * which also clears pending state and reports to the view model.
     */
    public final int classId;
    public final CameraViewModel this$0;

    public ErrorHandler(Continuation continuation, CameraViewModel cameraViewModel, int i) {
        super(3, continuation);
        this.classId = i;
        this.this$0 = cameraViewModel;
    }

    /**
     * Untyped entry point. Every branch performs the same casts and forwards to the typed invoke,
     * which does the per-variant work.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                return invoke((FlowCollector<Unit>) (FlowCollector) obj, (Throwable) obj2, (Continuation<? super Unit>) (Continuation) obj3);
            case 1:
                return invoke((FlowCollector<Unit>) (FlowCollector) obj, (Throwable) obj2, (Continuation<? super Unit>) (Continuation) obj3);
            case 2:
                return invoke((FlowCollector<Unit>) (FlowCollector) obj, (Throwable) obj2, (Continuation<? super Unit>) (Continuation) obj3);
            case 3:
                return invoke((FlowCollector<Unit>) (FlowCollector) obj, (Throwable) obj2, (Continuation<? super Unit>) (Continuation) obj3);
            default:
                return invoke((FlowCollector<Unit>) (FlowCollector) obj, (Throwable) obj2, (Continuation<? super Unit>) (Continuation) obj3);
        }
    }

    /**
     * Never suspends. L$0 is set by the typed invoke before this runs, and this method itself does
     * not rethrow it.
     */
    public final Object invokeSuspend(Object obj) {
        Object obj2 = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CameraViewModel.logCameraError(this.L$0);
                return obj2;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CameraViewModel.logCameraError(this.L$0);
                return obj2;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CameraViewModel.logCameraError(this.L$0);
                return obj2;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CameraViewModel.logCameraError(this.L$0);
                return obj2;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CameraViewModel.logCameraError(this.L$0);
                // clearPending runs before handleException, so pending state is already cleared
                // when the view model reacts to the error.
                this.this$0.clearPending();
                this.this$0.handleException(this.L$0);
                return obj2;
        }
    }

    /**
     * Each call makes a new instance instead of reusing this one, so separate failures never share
     * L$0.
     */
    public final Object invoke(FlowCollector<Unit> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        Object obj = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                ErrorHandler errorHandler = new ErrorHandler(continuation, this.this$0, 0);
                errorHandler.L$0 = th;
                return errorHandler.invokeSuspend(obj);
            case 1:
                ErrorHandler errorHandler2 = new ErrorHandler(continuation, this.this$0, 1);
                errorHandler2.L$0 = th;
                return errorHandler2.invokeSuspend(obj);
            case 2:
                ErrorHandler errorHandler3 = new ErrorHandler(continuation, this.this$0, 2);
                errorHandler3.L$0 = th;
                return errorHandler3.invokeSuspend(obj);
            case 3:
                ErrorHandler errorHandler4 = new ErrorHandler(continuation, this.this$0, 3);
                errorHandler4.L$0 = th;
                return errorHandler4.invokeSuspend(obj);
            default:
                // The default branch always rebuilds with classId 4, which falls to default again,
                // so the copy keeps the log, clear and report behaviour even if this instance had
                // some other unmatched id.
                ErrorHandler errorHandler5 = new ErrorHandler(continuation, this.this$0, 4);
                errorHandler5.L$0 = th;
                return errorHandler5.invokeSuspend(obj);
        }
    }
}
