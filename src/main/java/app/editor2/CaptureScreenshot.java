/*
 * Coroutine body that records whether screenshots are enabled on the editor view model and then
 * asks its player for a screenshot.
 */
package app.editor2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class CaptureScreenshot extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    /**
     * Copied into each instance by create, so every run writes the value given at construction.
     */
    public final boolean enabled;

    public CaptureScreenshot(EditorViewModel editorViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaptureScreenshot(this.viewModel, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the new instance ignores it.
        CaptureScreenshot captureScreenshot = (CaptureScreenshot) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        captureScreenshot.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.viewModel;
        // Written before takeScreenshot, so any player callback during or after the capture sees
        // the new flag; the capture is requested whether the flag is true or false.
        editorViewModel.screenshotEnabled = this.enabled;
        editorViewModel.player.takeScreenshot();
        return Unit.INSTANCE;
    }
}
