/*
 * A Kotlin suspend lambda that receives a Pair of booleans and uses it to set redo and undo
 * availability on the binding's effect action view. create stores the pair in L$0 and keeps the
 * binding; invokeSuspend casts it back, applies both flags and returns Unit without suspending.
 */
package app.editor;

import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView;

import kotlin.Pair;
import kotlin.Unit;
import app.binding.BaseVideoEditorBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class UpdateUndoRedoStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final BaseVideoEditorBinding this$0;

    public UpdateUndoRedoStateAction(BaseVideoEditorBinding vEditorView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vEditorView;
    }

    @Override
    public final Object invoke(Object pair, Object continuation) {
        return ((UpdateUndoRedoStateAction) create(pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateUndoRedoStateAction updateUndoRedoStateAction = new UpdateUndoRedoStateAction(this.this$0, continuation);
        updateUndoRedoStateAction.L$0 = obj;
        return updateUndoRedoStateAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both elements must be non-null Booleans: a null element throws NullPointerException on
        // unboxing and any other type throws ClassCastException.
        Pair pair = (Pair) this.L$0;
        VEditorEffectActionView effectAction = this.this$0.effectAction;
        // The first element drives redo and the second drives undo, so a pair (true, false) allows
        // redo and disallows undo.
        effectAction.setCanRedo(((Boolean) pair.getFirst()).booleanValue());
        effectAction.setCanUndo(((Boolean) pair.getSecond()).booleanValue());
        return Unit.INSTANCE;
    }
}
