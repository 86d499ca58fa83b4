/*
 * Coroutine body that launches three child coroutines, built from EffectCollectorLambda,
 * ToolbarStateCollector and StateFlowCollector, each with the activity. create stores the incoming
 * scope in the scope field, and invokeSuspend casts it back to CoroutineScope and launches into
 * it. The children therefore share that scope's lifetime and are cancelled with it. The task
 * returns Unit as soon as the three launches are scheduled.
 */
package app.editor;
import kotlinx.coroutines.BuildersKt;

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

public final class ResumeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VEditorActivity activity;
    /**
     * Must be assigned by create before invokeSuspend runs, because the body casts it to the scope
     * the collectors are launched into.
     */
    public Object scope;

    public ResumeJob(VEditorActivity vEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = vEditorActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        VEditorActivity vEditorActivity = this.activity;
        ResumeJob resumeJob = new ResumeJob(vEditorActivity, continuation);
        resumeJob.scope = obj;
        return resumeJob;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ResumeJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each collector gets a null completion; launch supplies the continuation when it starts
        // the body.
        EffectCollectorLambda effectCollectorLambda = new EffectCollectorLambda(this.activity, null);
        // EmptyCoroutineContext keeps the scope's own context, and DEFAULT schedules the child
        // immediately.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effectCollectorLambda);
        ToolbarStateCollector toolbarStateCollector = new ToolbarStateCollector(this.activity, null);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, toolbarStateCollector);
        StateFlowCollector stateFlowCollector = new StateFlowCollector(this.activity, null);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, stateFlowCollector);
        // None of the three children is awaited, so they may still be starting when this returns.
        return Unit.INSTANCE;
    }
}
