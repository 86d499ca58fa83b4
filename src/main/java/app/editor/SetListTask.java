/*
 * Coroutine body that hands a list of items to the filter action view in the activity's binding.
 * create stores the List passed to invoke in the scope field, and invokeSuspend casts it back to
 * List before calling setItems.
 */
package app.editor;

import app.binding.BaseVideoEditorBinding;
import io.ixteto.ui.ve.editor.main.VEditorActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SetListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the List given to create, not a coroutine scope, and is null until create assigns it.
     */
    public Object scope;
    public final VEditorActivity activity;

    public SetListTask(VEditorActivity vEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = vEditorActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        VEditorActivity vEditorActivity = this.activity;
        SetListTask setListTask = new SetListTask(vEditorActivity, continuation);
        setListTask.scope = obj;
        return setListTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SetListTask) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ((BaseVideoEditorBinding) this.activity.getBinding()).filterAction.setItems((List) this.scope);
        // The binding is fetched from the activity when the body runs rather than captured, so the
        // list goes to whatever binding the activity holds at that moment.
        return Unit.INSTANCE;
    }
}
