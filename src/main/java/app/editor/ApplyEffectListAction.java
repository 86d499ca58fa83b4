/*
 * A Kotlin suspend lambda of two arguments that takes a list as its first argument and passes it
 * to the binding's effect action view as its frames. invoke builds a fresh instance through
 * create, which stores the argument in L$0, then runs invokeSuspend on it; the body never
 * suspends, so it finishes in one step and returns Unit.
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

public final class ApplyEffectListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list argument set by create; invokeSuspend casts it to List, so a non-list
     * argument fails with ClassCastException.
     */
    public Object L$0;
    public final BaseVideoEditorBinding this$0;

    public ApplyEffectListAction(BaseVideoEditorBinding vEditorView, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vEditorView;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((ApplyEffectListAction) create(list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyEffectListAction applyEffectListAction = new ApplyEffectListAction(this.this$0, continuation);
        applyEffectListAction.L$0 = obj;
        return applyEffectListAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VEditorEffectActionView effectAction = this.this$0.effectAction;
        effectAction.setFrames((List) this.L$0);
        return Unit.INSTANCE;
    }
}
