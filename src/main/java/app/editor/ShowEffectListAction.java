/*
 * A Kotlin suspend lambda that, for each list it receives, previews those effects and shows their
 * timelines, but only while the editor's motion layout is in the effect state. create stores the
 * list in L$0 and carries over the binding and activity; invokeSuspend reads it back, checks the
 * state and, if it matches, sends a PreviewMultipleEffect intent to the activity's view model and
 * then sets the timelines on the effect action view.
 */
package app.editor;

import java.util.List;

import io.ixteto.th.R;
import io.ixteto.ui.ve.editor.main.VEditorActivity;
import kotlin.Unit;
import app.binding.BaseVideoEditorBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import editor.action.PreviewMultipleEffect;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ShowEffectListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final VEditorActivity $activity;
    public final BaseVideoEditorBinding this$0;

    public ShowEffectListAction(BaseVideoEditorBinding vEditorView, VEditorActivity vEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vEditorView;
        this.$activity = vEditorActivity;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((ShowEffectListAction) create(list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowEffectListAction showEffectListAction = new ShowEffectListAction(this.this$0, this.$activity, continuation);
        showEffectListAction.L$0 = obj;
        return showEffectListAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List items = (List) this.L$0;
        BaseVideoEditorBinding vEditorView = this.this$0;
        // In any other motion state the list is dropped: no intent is sent and the timelines are
        // left unchanged.
        if (vEditorView.motionRoot.getCurrentState() == R.id.effectState) {
            int flag = VEditorActivity.DEFAULT_FLAG;
            this.$activity.getViewModel().sendIntent(new PreviewMultipleEffect(items));
            vEditorView.effectAction.setTimelines(items);
        }
        return Unit.INSTANCE;
    }
}
