package app.editor;

import app.binding.BaseVideoEditorBinding;
import io.ixteto.ui.ve.editor.main.VEditorActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the editor's collectors and builders as separate children of the scope it is invoked
 * with.
 */
public final class EditorSetupLaunchTask extends SuspendLambda implements Function2 {
    public final BaseVideoEditorBinding binding;
    public Object scope;
    public final VEditorActivity activity;

    public EditorSetupLaunchTask(BaseVideoEditorBinding baseVideoEditorBinding, VEditorActivity vEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.binding = baseVideoEditorBinding;
        this.activity = vEditorActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        VEditorActivity vEditorActivity = this.activity;
        EditorSetupLaunchTask editorSetupLaunchTask = new EditorSetupLaunchTask(this.binding, vEditorActivity, continuation);
        // The receiver scope is stored per copy. invokeSuspend must launch into the scope of the
        // current invocation, not the template's.
        editorSetupLaunchTask.scope = obj;
        return editorSetupLaunchTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((EditorSetupLaunchTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each editor collector runs in its own child coroutine of this scope
        ly.f0_2.m(coroutineScope, null, 0, new EditorStateCollectJob(this.activity, null), 3);
        // The binding and activity passed to each child are the ones captured in this instance.
        ly.f0_2.m(coroutineScope, null, 0, new EditorState_Builder(this.binding, this.activity, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new EditorStateCollector(this.activity, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new EditorRedoCollector(this.activity, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new EditorBuilder(this.binding, this.activity, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new StateObserver(this.binding, this.activity, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new SeekObserver(this.binding, this.activity, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new PlayerStateCommand(this.binding, this.activity, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new TraceBuilder(this.binding, this.activity, null), 3);
        // Returns as soon as all nine children are started. Nothing here waits for them, so they
        // keep running under the scope after this block ends.
        return Unit.INSTANCE;
    }
}
