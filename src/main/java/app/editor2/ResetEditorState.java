package app.editor2;

import app.editor.events.ProgressUpdate;
import app.util.ListUtils;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of the rotate step (RotateJob): reports the current position first, then turns the
 * selected clip of the edited clip list a step.
 */
public final class ResetEditorState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;

    public ResetEditorState(EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetEditorState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetEditorState resetEditorState = (ResetEditorState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetEditorState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.viewModel;
        // The progress event carries the position before the clip list changes, so observers see
        // where playback stood.
        editorViewModel.emitEvent(new ProgressUpdate(editorViewModel.getPosition()));
        // The current clips are mapped, so earlier trims stay; only the selected clip turns.
        ArrayList elements = ListUtils.mapElements((Iterable) editorViewModel.clips.getValue(), IsSelectedFilter.Companion.getRotator(), new TrimmingInfoCallback(editorViewModel, 6));
        editorViewModel.clips.setValue(elements);
        return Unit.INSTANCE;
    }
}
