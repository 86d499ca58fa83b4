/*
 * Coroutine body that starts the editor's video player. create copies only the view model
 * reference, and invoke creates and runs the new instance immediately. invokeSuspend rethrows a
 * failed resume value, calls play and returns Unit in a single pass.
 */
package app.editor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayPlayerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorMainViewModel editor;

    public PlayPlayerTask(EditorMainViewModel editorMainViewModel, Continuation continuation) {
        super(2, continuation);
        this.editor = editorMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayPlayerTask(this.editor, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayPlayerTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The player is looked up on the view model at run time, and the flag passed to play is
        // the literal true on every call.
        this.editor.videoPlayer.play(true);
        return Unit.INSTANCE;
    }
}
