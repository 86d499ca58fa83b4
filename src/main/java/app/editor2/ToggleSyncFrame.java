/*
 * Coroutine body that rebuilds the editor's thumbnail list around one SyncFrame and stores the
 * result back into the same flow.
 */
package app.editor2;

import app.util.ListUtils;

import io.ixteto.lib.model.SyncFrame;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ToggleSyncFrame extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    /**
     * Captured into both SyncFrameFilter instances; create passes it to each new instance.
     */
    public final SyncFrame frame;

    public ToggleSyncFrame(EditorViewModel editorViewModel, SyncFrame syncFrame, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.frame = syncFrame;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleSyncFrame(this.viewModel, this.frame, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleSyncFrame toggleSyncFrame = (ToggleSyncFrame) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        toggleSyncFrame.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list is read once from the flow, mapped, and the new list written back with
        // setValue.
        MutableStateFlow mutableStateFlow = this.viewModel.getThumbnails();
        SyncFrame syncFrame = this.frame;
        // SyncFrameFilter mode 0 and mode 1, each built on the same frame, are the two functions
        // given to ListUtils.mapElements; the other editor bodies pair a DragLambda or rotator
        // with a TrimmingInfoCallback in the same two places.
        mutableStateFlow.setValue(ListUtils.mapElements((Iterable) (List) mutableStateFlow.getValue(), new SyncFrameFilter(syncFrame, 0), new SyncFrameFilter(syncFrame, 1)));
        return Unit.INSTANCE;
    }
}
