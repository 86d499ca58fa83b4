/*
 * Coroutine body that forwards a list of video segments to the activity's timeline controller as
 * an UpdateVideoSegments intent. Its first argument is the list itself rather than a scope: create
 * stores it in the list field and invokeSuspend reads it back, so each call gets its own instance
 * carrying its own list.
 */
package app.editor;

import io.ixteto.ui.ve.editor.main.VEditorActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.List;
import ui.effect.UpdateVideoSegments;

public final class EditorSoundJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list given to create and stays null on an instance built only by the constructor.
     */
    public Object list;
    public final VEditorActivity activity;

    public EditorSoundJob(VEditorActivity vEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = vEditorActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        VEditorActivity vEditorActivity = this.activity;
        EditorSoundJob editorSoundJob = new EditorSoundJob(vEditorActivity, continuation);
        editorSoundJob.list = obj;
        return editorSoundJob;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((EditorSoundJob) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List list = (List) this.list;
        // The list is passed on unchanged, so an empty list is forwarded as it is.
        this.activity.getTimelineController().sendIntent(new UpdateVideoSegments(list));
        return Unit.INSTANCE;
    }
}
