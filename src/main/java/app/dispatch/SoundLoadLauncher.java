/*
 * Starts two child coroutines on the scope it is invoked with: one built from an
 * EffectCollectorContinuation and one from a LoadingCollectorContinuation, both holding the bottom
 * sheet fragment. create stores the incoming scope on a fresh instance. invoke builds that
 * instance and runs it once. invokeSuspend reads the scope back and launches both children with
 * the empty context and default start. It returns Unit without waiting for either child.
 */
package app.dispatch;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SoundLoadLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope given to create. invokeSuspend casts it back, so it must be set first, which
     * invoke does by calling create.
     */
    public Object scope;
    /**
     * Holds a MusicBottomSheetFragment, not a view model; both child coroutines receive it.
     */
    public final MusicBottomSheetFragment viewModel;

    public SoundLoadLauncher(MusicBottomSheetFragment musicBottomSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = musicBottomSheetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SoundLoadLauncher launcher = new SoundLoadLauncher(viewModel, continuation);
        launcher.scope = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SoundLoadLauncher launcher = (SoundLoadLauncher) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MusicBottomSheetFragment fragment = viewModel;
        // Launched first; launch returns without waiting, so the loading collector is started
        // right after.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectCollectorContinuation(fragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingCollectorContinuation(fragment, null));
        return Unit.INSTANCE;
    }
}
