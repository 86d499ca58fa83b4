/*
 * Coroutine body that launches one child coroutine, a SurfaceDelayJob built from the binding and
 * the activity, into the scope it is started in. create keeps the incoming scope in the scope
 * field, and invokeSuspend casts it back to CoroutineScope before launching, so the child is
 * cancelled along with that scope. The task returns Unit without waiting for the child.
 */
package app.editor;
import kotlinx.coroutines.BuildersKt;

import app.binding.BaseVideoEditorBinding;
import io.ixteto.ui.ve.editor.main.VEditorActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseVideoEditorBinding binding;
    public final VEditorActivity activity;
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so the body must not run on an
     * instance built directly by the constructor.
     */
    public Object scope;

    public ViewModelLaunchTask(BaseVideoEditorBinding baseVideoEditorBinding, VEditorActivity vEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.binding = baseVideoEditorBinding;
        this.activity = vEditorActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelLaunchTask viewModelLaunchTask = new ViewModelLaunchTask(this.binding, this.activity, continuation);
        viewModelLaunchTask.scope = obj;
        return viewModelLaunchTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewModelLaunchTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both values are copied into locals before the launch so the child gets the same activity
        // and binding this task was created with.
        VEditorActivity vEditorActivity = this.activity;
        BaseVideoEditorBinding baseVideoEditorBinding = this.binding;
        // The null completion is replaced by the continuation that launch supplies when it starts
        // the child.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SurfaceDelayJob(baseVideoEditorBinding, vEditorActivity, null));
        return Unit.INSTANCE;
    }
}
