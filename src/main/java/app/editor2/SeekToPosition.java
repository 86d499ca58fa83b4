/*
 * Coroutine body that derives a seek value from the editor duration divided by a speed, clamps it,
 * stores it in seekPosition and registers a TrimmingInfoCallback on the seek job.
 */
package app.editor2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SeekToPosition extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    /**
     * Divisor for the duration.
     */
    public final float speed;

    public SeekToPosition(float f, EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.speed = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditorViewModel editorViewModel = this.viewModel;
        return new SeekToPosition(this.speed, editorViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SeekToPosition seekToPosition = (SeekToPosition) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        seekToPosition.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.viewModel;
        // The quotient is truncated to long, then clamped to 33..5000. Example: duration 12000 at
        // speed 2 gives 6000, stored as 5000; duration 40 at speed 2 gives 20, stored as 33.
        long coerceIn = RangesKt.coerceIn((long) (editorViewModel.getDuration() / this.speed), 33L, 5000L);
        Long l = new Long(coerceIn);
        editorViewModel.seekPosition.setValue(l);
        // Registered after seekPosition is set, so the callback is attached once the new value is
        // in place.
        editorViewModel.getSeekJob().addCallback(new TrimmingInfoCallback(editorViewModel, 8));
        return Unit.INSTANCE;
    }
}
