/*
 * Coroutine body that starts the editor's collectors and observers by launching nine child
 * coroutines, each built from the activity and, for most of them, the shared binding. create
 * stores the incoming scope on the new instance, and invokeSuspend reads it back as the scope to
 * launch into. Because of this, every child belongs to the scope that started this task and is
 * cancelled with it. The body returns Unit right after the launches and does not wait for any
 * child.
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

public final class EditorSetupLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseVideoEditorBinding binding;
    /**
     * Set by create from its first argument and cast to CoroutineScope in invokeSuspend, so it
     * must be assigned through create before the body runs.
     */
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
        // Keeping the caller's scope here is what lets the launches below attach to it rather than
        // to some other scope.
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
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditorStateCollectJob(this.activity, null));
        // EmptyCoroutineContext adds nothing, so each child inherits the scope's dispatcher and
        // job, and CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditorState_Builder(this.binding, this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditorStateCollector(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditorRedoCollector(this.activity, null));
        // A null completion is passed to every collector; launch supplies the real continuation
        // when it starts each body.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditorBuilder(this.binding, this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateObserver(this.binding, this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeekObserver(this.binding, this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerStateCommand(this.binding, this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TraceBuilder(this.binding, this.activity, null));
        // launch does not wait, so this returns while the nine children may still be pending or
        // running.
        return Unit.INSTANCE;
    }
}
