/*
 * Marks the view model's sound as prepared when run as a suspend lambda over a flow collector.
 * create makes a fresh instance for the same view model with the given continuation, and invoke
 * builds one and runs its body once. The body sets isSoundPrepared to true and returns Unit
 * without suspending. Nothing here sets the flag back to false.
 */
package app.dispatch;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class SoundReadyMarker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicControllerViewModel viewModel;

    public SoundReadyMarker(MusicControllerViewModel musicControllerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = musicControllerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SoundReadyMarker(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SoundReadyMarker readyMarker = (SoundReadyMarker) create((FlowCollector) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        readyMarker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reached only after a successful resume value; a failure is thrown on the line above and
        // leaves the flag unchanged.
        viewModel.isSoundPrepared = true;
        return Unit.INSTANCE;
    }
}
