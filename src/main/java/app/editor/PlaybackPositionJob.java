/*
 * Coroutine body that records a selected position in the editor view model and raises the loading
 * flag when loading is not already active. The int captured by the constructor is copied into each
 * fresh instance by create, and the scope argument is ignored.
 */
package app.editor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackPositionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorMainViewModel editor;
    public final int position;

    public PlaybackPositionJob(EditorMainViewModel editorMainViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.editor = editorMainViewModel;
        this.position = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackPositionJob(this.editor, this.position, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaybackPositionJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The position is boxed and stored with no range check, so negative or out-of-range values
        // pass through unchanged.
        this.editor.selectedIndexState.setValue(Integer.valueOf(this.position));
        // When isLoadingActive already returns true the flag is left alone; this task only ever
        // sets loadingState to true and never clears it.
        if (!this.editor.isLoadingActive()) {
            this.editor.loadingState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
