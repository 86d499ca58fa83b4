/*
 * Coroutine body that pauses the editor's video player. create ignores the scope and copies only
 * the view model reference, and invoke creates and runs the new instance at once. invokeSuspend
 * rethrows a failed resume value, calls pause and returns Unit without suspending.
 */
package app.editor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PausePlayerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorMainViewModel editor;

    public PausePlayerTask(EditorMainViewModel editorMainViewModel, Continuation continuation) {
        super(2, continuation);
        this.editor = editorMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PausePlayerTask(this.editor, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PausePlayerTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // videoPlayer is read from the view model when the task runs, so the player pause is
        // called on is whichever one the view model holds at that moment.
        this.editor.videoPlayer.pause();
        return Unit.INSTANCE;
    }
}
