/*
 * A Kotlin suspend lambda that receives a list and sets it as the effects on the binding's effect
 * action view. invoke makes a fresh instance through create, which keeps the binding and stores
 * the list in L$0, and then runs invokeSuspend, which finishes in one step without suspending and
 * returns Unit.
 */
package app.editor;

import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView;

import java.util.List;

import kotlin.Unit;
import app.binding.BaseVideoEditorBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SubmitEffectListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create before invokeSuspend runs; a non-list value makes the cast in invokeSuspend
     * throw ClassCastException.
     */
    public Object L$0;
    public final BaseVideoEditorBinding this$0;

    public SubmitEffectListAction(BaseVideoEditorBinding vEditorView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vEditorView;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((SubmitEffectListAction) create(list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BaseVideoEditorBinding vEditorView = this.this$0;
        SubmitEffectListAction submitEffectListAction = new SubmitEffectListAction(vEditorView, continuation);
        submitEffectListAction.L$0 = obj;
        return submitEffectListAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        VEditorEffectActionView effectAction = this.this$0.effectAction;
        effectAction.setEffects((List) this.L$0);
        return Unit.INSTANCE;
    }
}
