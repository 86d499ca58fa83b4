/*
 * Coroutine body for dragging a clip's end handle: it records the END drag direction, then
 * rebuilds the clip list with ListUtils.mapElements and publishes it to the clips flow.
 */
package app.editor2;

import app.util.ListUtils;

import io.ixteto.ui.ve.editor.trim.model.DragDirection;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SetEndDragTrim extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    public final int position;

    public SetEndDragTrim(EditorViewModel editorViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetEndDragTrim(this.viewModel, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetEndDragTrim setEndDragTrim = (SetEndDragTrim) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setEndDragTrim.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.viewModel;
        // Set before the clips are replaced, so an observer reacting to the new list already reads
        // END.
        editorViewModel.dragDirection.setValue(DragDirection.END);
        // DragLambda mode 0 and TrimmingInfoCallback mode 2 are the pair used for the end handle;
        // the start handle uses modes 1 and 4.
        ArrayList elements = ListUtils.mapElements((Iterable) editorViewModel.clips.getValue(), new DragLambda(this.position, editorViewModel, 0), new TrimmingInfoCallback(editorViewModel, 2));
        editorViewModel.clips.setValue(elements);
        return Unit.INSTANCE;
    }
}
