/*
 * Coroutine body that moves the position marker on the effect screen to a given position. create
 * unboxes the Number argument into the int position field. invokeSuspend checks the motion
 * layout's current state, and only in effectState does it post a PositionUpdateRunnable to the
 * divider of the effect action layout, together with the layout, the position and the view model's
 * total duration.
 */
package app.editor;

import android.view.View;
import app.binding.BaseVideoEditorBinding;
import app.binding.ListScreenBinding2;
import app.ui.tasks.PositionUpdateRunnable;
import io.ixteto.th.R;
import io.ixteto.ui.ve.editor.main.VEditorActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.binding.BindingFrameLayout;

public final class ViewPositionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VEditorActivity activity;
    public final BaseVideoEditorBinding binding;
    public int position;

    public ViewPositionTask(BaseVideoEditorBinding baseVideoEditorBinding, VEditorActivity vEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.binding = baseVideoEditorBinding;
        this.activity = vEditorActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        VEditorActivity vEditorActivity = this.activity;
        BaseVideoEditorBinding baseVideoEditorBinding = this.binding;
        ViewPositionTask viewPositionTask = new ViewPositionTask(baseVideoEditorBinding, vEditorActivity, continuation);
        // Any Number is accepted and narrowed by intValue, so for example a Double of 2.9 becomes
        // 2.
        viewPositionTask.position = ((Number) obj).intValue();
        return viewPositionTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        int intValue = ((Number) obj).intValue();
        // The argument is unboxed and reboxed as an Integer before create, which narrows it once
        // more, so the stored value matches what invoke computed.
        return ((ViewPositionTask) create(Integer.valueOf(intValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        int i = this.position;
        // Only the effect screen shows the position marker
        if (this.binding.motionRoot.getCurrentState() == R.id.effectState) {
            BindingFrameLayout bindingFrameLayout = this.binding.effectAction;
            // The total duration is read on every run, so the marker is placed against the edit's
            // current length.
            long totalDuration = this.activity.getViewModel3().getTotalDuration();
            View divider = ((ListScreenBinding2) bindingFrameLayout.getBinding()).divider;
            // Posting to the divider defers the update to its message queue, so it runs after this
            // coroutine has already returned.
            divider.post(new PositionUpdateRunnable(divider, bindingFrameLayout, i, totalDuration, 1));
        }
        // Outside effectState the position is dropped and nothing is posted.
        return Unit.INSTANCE;
    }
}
